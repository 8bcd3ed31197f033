/*
 * Gives typed view references for activity_appraise_list: a container, a RecyclerView and the
 * binding of the included title, all filled by a subclass through the protected constructor. All
 * static inflate and bind overloads reach ViewDataBinding with R.layout.activity_appraise_list,
 * and those without a component use DataBindingUtil.getDefaultComponent().
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.R;

/**
 * Binding for activity_appraise_list: the goods of one order waiting for an evaluation.
 */
public abstract class ActivityAppraiseListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * The three references are final, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityAppraiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, RecyclerView recyclerView, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.recyclerView = recyclerView;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityAppraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is non-null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppraiseListBinding>inflateInternal(inflater, R.layout.activity_appraise_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppraiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null here, so the view is not attached and no parent layout parameters apply.
    return ViewDataBinding.<ActivityAppraiseListBinding>inflateInternal(inflater, R.layout.activity_appraise_list, null, false, component);
  }

  @NonNull
  public static ActivityAppraiseListBinding bind(@NonNull View view) {
    // view must already be the root of an inflated activity_appraise_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppraiseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding by layout id, and the cast assumes it matches this class.
    return (ActivityAppraiseListBinding)bind(component, view, R.layout.activity_appraise_list);
  }
}
