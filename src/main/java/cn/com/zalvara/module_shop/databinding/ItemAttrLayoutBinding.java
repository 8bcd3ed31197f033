/*
 * Declares the attribute row binding. It exposes no view fields, only a bindable MapData with an
 * abstract setter and a plain getter, plus static factories for item_attr_layout. Factories
 * without a component argument forward to the deprecated ones with DataBindingUtil's default
 * component, and those call inflateInternal or bind with the layout id and cast the result.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.net.MapData;

/**
 * Binding for R.layout.item_attr_layout: one goods attribute row showing the model's name and
 * value.
 */
public abstract class ItemAttrLayoutBinding extends ViewDataBinding {
  /**
   * getModel reads this as it stands, so the subclass's setModel must write it for the getter to
   * see the value.
   */
  @Bindable
  protected MapData mModel;

  /**
   * Only the local field count is passed; the subclass keeps its own views.
   */
  protected ItemAttrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable MapData model);

  @Nullable
  public MapData getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAttrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params to the inflated row even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttrLayoutBinding>inflateInternal(inflater, R.layout.item_attr_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttrLayoutBinding>inflateInternal(inflater, R.layout.item_attr_layout, null, false, component);
  }

  @NonNull
  public static ItemAttrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_attr_layout, because the cast relies on it.
    return (ItemAttrLayoutBinding)bind(component, view, R.layout.item_attr_layout);
  }
}
