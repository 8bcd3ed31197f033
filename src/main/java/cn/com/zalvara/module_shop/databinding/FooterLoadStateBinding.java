/*
 * Declares the paging footer's binding, whose only input is a LoadState variable. There are no
 * view fields; the concrete subclass applies the state to its own views. setLoadState is left to
 * the subclass, which also answers the generic setVariable for BR.loadState. getLoadState returns
 * whatever was last set. The static inflate methods create the footer_load_state layout, and bind
 * attaches to an existing view from it.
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
import androidx.paging.LoadState;

import cn.com.zalvara.module_shop.R;

/**
 * Binding for R.layout.footer_load_state: a paging footer whose loading row and no-more-data text
 * follow the bound loadState.
 */
public abstract class FooterLoadStateBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setLoadState. It is null until a state is set.
   */
  @Bindable
  protected LoadState mLoadState;

  /**
   * No views are passed up, because the subclass keeps the footer views privately.
   */
  protected FooterLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the state, marks it dirty and requests a rebind. The footer views change
   * only when bindings next execute, not during this call.
   */
  public abstract void setLoadState(@Nullable LoadState loadState);

  @Nullable
  public LoadState getLoadState() {
    // Returns the stored state even if it has not been applied to the views yet.
    return mLoadState;
  }

  @NonNull
  public static FooterLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. The overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterLoadStateBinding>inflateInternal(inflater, R.layout.footer_load_state, root, attachToRoot, component);
  }

  @NonNull
  public static FooterLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the footer's root is returned unattached.
    return ViewDataBinding.<FooterLoadStateBinding>inflateInternal(inflater, R.layout.footer_load_state, null, false, component);
  }

  @NonNull
  public static FooterLoadStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterLoadStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a footer_load_state hierarchy. The cast assumes the binding found
    // matches this layout.
    return (FooterLoadStateBinding)bind(component, view, R.layout.footer_load_state);
  }
}
