/*
 * Gives typed access to the views of activity_appraise plus the model variable. setModel is
 * abstract: the subclass stores the value, marks it dirty and schedules a rebind. The static
 * inflate and bind methods all reach ViewDataBinding with R.layout.activity_appraise and use the
 * default component when none is passed.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.net.AppraiseGoodRsp;
import cn.com.zalvara.module_shop.widget.ImageSelectorView;
import cn.com.zalvara.module_shop.widget.RatingBar;

/**
 * Binding for activity_appraise. model is the goods being rated; its image and name are shown
 * above the rating bar.
 */
public abstract class ActivityAppraiseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageSelectorView isv;

  @NonNull
  public final RatingBar rb;

  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * Written only through setModel. It is null until then, and afterwards holds whatever was last
   * set, null included.
   */
  @Bindable
  protected AppraiseGoodRsp mModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivityAppraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageSelectorView isv, RatingBar rb, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.isv = isv;
    this.rb = rb;
    this.viewTitle = viewTitle;
  }

  public abstract void setModel(@Nullable AppraiseGoodRsp Model);

  /**
   * Returns the same object last given to setModel or setVariable, not a copy.
   */
  @Nullable
  public AppraiseGoodRsp getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the view to root, and a non-null root also supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppraiseBinding>inflateInternal(inflater, R.layout.activity_appraise, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<ActivityAppraiseBinding>inflateInternal(inflater, R.layout.activity_appraise, null, false, component);
  }

  @NonNull
  public static ActivityAppraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppraiseBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root view of an inflated activity_appraise; the cast assumes the mapper
    // returns this layout's binding.
    return (ActivityAppraiseBinding)bind(component, view, R.layout.activity_appraise);
  }
}
