/*
 * Holds typed references to the views of activity_address and offers the static ways to obtain
 * one. Every inflate and bind overload reaches ViewDataBinding with R.layout.activity_address,
 * passing DataBindingUtil.getDefaultComponent() when no component is given. viewTitle is itself a
 * binding for the view_title layout, so the title's views are reached through it.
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

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_address: the address list inside fl, the add button and the included
 * title.
 */
public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * A concrete subclass looks the views up and passes them here; the fields are final from then
   * on.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, FrameLayout fl, RecyclerView recyclerView, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.fl = fl;
    this.recyclerView = recyclerView;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, and root is also the parent whose layout
    // parameters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view carries no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated activity_address, so that the mapper
    // returns this layout's binding.
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
