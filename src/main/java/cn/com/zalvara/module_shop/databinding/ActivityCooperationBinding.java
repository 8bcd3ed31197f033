/*
 * Gives the activity_cooperation layout a typed handle whose only stored view is the btnBack
 * image, with no bindable variables. Static inflate and bind methods build it through
 * ViewDataBinding. The variants without a parent leave attaching getRoot() to the caller, and the
 * bind variants wrap a view already inflated from this layout.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;

public abstract class ActivityCooperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Passes the component, root and slot count to ViewDataBinding and keeps the back image view
   * that a subclass located.
   */
  protected ActivityCooperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated root view is added
   * to root.
   */
  @NonNull
  public static ActivityCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCooperationBinding>inflateInternal(inflater, R.layout.activity_cooperation, root, attachToRoot, component);}

  @NonNull
  public static ActivityCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_cooperation with no parent and without attaching.
    return ViewDataBinding.<ActivityCooperationBinding>inflateInternal(inflater, R.layout.activity_cooperation, null, false, component);}

  /**
   * Wraps an existing view instead of inflating one. The view must come from activity_cooperation,
   * because the result is cast to this type.
   */
  public static ActivityCooperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCooperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCooperationBinding)bind(component, view, R.layout.activity_cooperation);}
}
