/*
 * Builds a binding object for the item_delivery_time_footer_layout resource, either by inflating
 * the layout or by attaching to a view that is already inflated. The non-deprecated inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads hand the layout id to ViewDataBinding's inflateInternal or bind. The class exposes no
 * views and no variables, so all binding work is left to the concrete subclass.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;

/**
 * Declared abstract: instances come only from the static factories, which return the concrete
 * subclass.
 */
public abstract class ItemDeliveryTimeFooterLayoutBinding extends ViewDataBinding {
  @NonNull
  public static ItemDeliveryTimeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeliveryTimeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and root may be null on this
    // path.
    return ViewDataBinding.<ItemDeliveryTimeFooterLayoutBinding>inflateInternal(inflater, R.layout.item_delivery_time_footer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliveryTimeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeliveryTimeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must add the returned root view to
    // a parent.
    return ViewDataBinding.<ItemDeliveryTimeFooterLayoutBinding>inflateInternal(inflater, R.layout.item_delivery_time_footer_layout, null, false, component);
  }

  public static ItemDeliveryTimeFooterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeliveryTimeFooterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library build the binding for a view inflated from this layout, and
    // the cast narrows the result.
    return (ItemDeliveryTimeFooterLayoutBinding)bind(component, view, R.layout.item_delivery_time_footer_layout);
  }

  protected ItemDeliveryTimeFooterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
