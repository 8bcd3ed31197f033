/*
 * Holds references to the views of the evaluate-list layout, stored once by the constructor in
 * final fields. Static factories either inflate that layout or bind an already inflated tree, and
 * return the matching binding.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGoodEvaluateListBinding extends ViewDataBinding {

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the views passed in are
   * stored as given.
   */
  protected ActivityGoodEvaluateListBinding(Object _bindingComponent,
      View _root, int _localFieldCount,View emptyView,RadioButton rbAll,RadioButton rbGood,
      RadioButton rbMiddle,
      RadioButton rbPic,
      RadioButton rbPoor,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      RadioGroup rg,
      ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rbAll = rbAll;
    this.rbGood = rbGood;
    this.rbMiddle = rbMiddle;
    this.rbPic = rbPic;
    this.rbPoor = rbPoor;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rg = rg;
    this.viewTitle = viewTitle;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new tree is added to
   * root.
   */
  public static ActivityGoodEvaluateListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodEvaluateListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding as this type.
    return ViewDataBinding.<ActivityGoodEvaluateListBinding>inflateInternal(inflater, R.layout.activity_good_evaluate_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent supplies layout parameters for the root view.
   */
  public static ActivityGoodEvaluateListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodEvaluateListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityGoodEvaluateListBinding>inflateInternal(inflater, R.layout.activity_good_evaluate_list, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component.
   */
  public static ActivityGoodEvaluateListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodEvaluateListBinding bind(View view, Object component) {
    // The cast assumes the view came from this layout, whose id is passed in.
    return (ActivityGoodEvaluateListBinding)bind(component, view, R.layout.activity_good_evaluate_list);
  }

  /**
   * The Empty View.
   */
  @NonNull
  public final View emptyView;

  /**
   * The Rb All.
   */
  @NonNull
  public final RadioButton rbAll;

  /**
   * The Rb Good.
   */
  @NonNull
  public final RadioButton rbGood;

  /**
   * The Rb Middle.
   */
  @NonNull
  public final RadioButton rbMiddle;

  /**
   * The Rb Pic.
   */
  @NonNull
  public final RadioButton rbPic;

  /**
   * The Rb Poor.
   */
  @NonNull
  public final RadioButton rbPoor;

  /**
   * The Recycler View.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The Refresh Layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The Rg.
   */
  @NonNull
  public final RadioGroup rg;

  /**
   * The View Title.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;
}
