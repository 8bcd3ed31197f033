/*
 * Declares the public view handles and the viewModel property for the activity_order_detail
 * layout. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_order_detail, and uses DataBindingUtil's default component when none is
 * passed. The concrete subclass supplies setViewModel and the bindings themselves.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.ui.vm.OrderViewModel;

/**
 * Binding for activity_order_detail. The order shown is viewModel.orderDetailLiveData; its goods
 * go into recyclerView.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewTitleBinding viewTitle;

  @Bindable
  protected OrderViewModel mViewModel;

  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, RecyclerView recyclerView, ViewTitleBinding viewTitle) {
    // _localFieldCount is how many observables the subclass tracks; for this layout it is 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.recyclerView = recyclerView;
    this.viewTitle = viewTitle;
  }

  public abstract void setViewModel(@Nullable OrderViewModel ViewModel);

  @Nullable
  public OrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is left detached for the
    // caller to place.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by looking up this layout id, then casts the result.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
