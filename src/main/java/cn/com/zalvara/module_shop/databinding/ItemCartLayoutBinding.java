/*
 * Gives code a typed handle on one inflated cart row. Every static inflate and bind helper ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_cart_layout. The CartGoodEntity
 * shown is stored through setModel, which the generated subclass implements, and read back with
 * getModel.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.net.CartGoodEntity;

/**
 * Binding for R.layout.item_cart_layout: one cart row. CartAdapter drives the check box and the
 * card (cl) itself; the model fills the image, name, spec, price and count.
 */
public abstract class ItemCartLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ConstraintLayout cl;

  @Bindable
  protected CartGoodEntity mModel;

  /**
   * The views arrive already found and cast. This constructor only stores cb and cl and passes
   * _localFieldCount straight to ViewDataBinding.
   */
  protected ItemCartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ConstraintLayout cl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.cl = cl;
  }

  public abstract void setModel(@Nullable CartGoodEntity model);

  @Nullable
  public CartGoodEntity getModel() {
    // Stays null until setModel has stored a model.
    return mModel;
  }

  @NonNull
  public static ItemCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the row comes back unattached
    // and root only supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartLayoutBinding>inflateInternal(inflater, R.layout.item_cart_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartLayoutBinding>inflateInternal(inflater, R.layout.item_cart_layout, null, false, component);
  }

  @NonNull
  public static ItemCartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from item_cart_layout, since that is the
    // layout id passed.
    return (ItemCartLayoutBinding)bind(component, view, R.layout.item_cart_layout);
  }
}
