/*
 * Holds the four text views of the address item layout and a bindable AddressEntity model. Static
 * factories inflate item_address_layout or wrap an existing view of it. The short inflate and bind
 * overloads forward to the component-taking versions with DataBindingUtil's default component, and
 * a concrete subclass implements setting the model.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.net.AddressEntity;

public abstract class ItemAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDef;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected AddressEntity mModel;

  /**
   * All four views are TextViews, so the parameter order must match the assignments; a swapped
   * argument compiles but binds the wrong view.
   */
  protected ItemAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvDef, TextView tvDetail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvDef = tvDef;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable AddressEntity model);

  @Nullable
  public AddressEntity getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated item is not
    // added to it.
    return ViewDataBinding.<ItemAddressLayoutBinding>inflateInternal(inflater, R.layout.item_address_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressLayoutBinding>inflateInternal(inflater, R.layout.item_address_layout, null, false, component);
  }

  public static ItemAddressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressLayoutBinding)bind(component, view, R.layout.item_address_layout);
  }
}
