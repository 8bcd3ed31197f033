/*
 * Gives the membership screen direct access to its three images, the price text and the buy
 * button, so the host can load pictures, show the price and handle purchases. A concrete subclass
 * sets the five final fields once, in its constructor. The static inflate methods create the
 * activity_vipactivity layout, and bind attaches to an existing view from it. No title field is
 * offered here.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_vipactivity: two membership pictures, the price and the buy button.
 */
public abstract class ActivityVipactivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView banner1;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView vip;

  /**
   * The constructor takes only the five views, so the included title's binding is not reachable
   * from this type.
   */
  protected ActivityVipactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, ImageView banner1, MaterialButton btn, TextView price, ImageView vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner1 = banner1;
    this.btn = btn;
    this.price = price;
    this.vip = vip;
  }

  @NonNull
  public static ActivityVipactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. The overloads that accept one are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipactivityBinding>inflateInternal(inflater, R.layout.activity_vipactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached.
    return ViewDataBinding.<ActivityVipactivityBinding>inflateInternal(inflater, R.layout.activity_vipactivity, null, false, component);
  }

  @NonNull
  public static ActivityVipactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipactivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_vipactivity hierarchy. The cast assumes the binding
    // found matches this layout.
    return (ActivityVipactivityBinding)bind(component, view, R.layout.activity_vipactivity);
  }
}
