/*
 * Gives the activity_confirm layout a typed handle. The constructor stores fourteen view
 * references, and two bindable fields hold an AddressViewModel and a CreateOrderViewModel. Static
 * factories either inflate the layout or wrap a view already inflated from it, all through
 * ViewDataBinding. The setters are abstract, so the subclass that receives the views decides how a
 * new view model leads to a rebind. The getters only return what was last set.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.ui.vm.AddressViewModel;
import cn.com.zalvara.module_shop.ui.vm.CreateOrderViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChooseAddress;

  @NonNull
  public final TextView etExtra;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayoutCompat llAddAddress;

  @NonNull
  public final LinearLayoutCompat llExtra;

  @NonNull
  public final MaterialButton mb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewGoods;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvPackFee;

  @NonNull
  public final TextView tvPhone;

  /**
   * Holds the value last passed to setAddressVM and is null until then; getAddressVM returns it
   * unchanged.
   */
  @Bindable
  protected AddressViewModel mAddressVM;

  /**
   * Holds the value last passed to setViewModel and is null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected CreateOrderViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated layout. _localFieldCount tells
   * the base class how many observable slots to track, and the subclass passes 3.
   */
  protected ActivityConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChooseAddress, TextView etExtra, FrameLayout flContainer,
      ImageView ivRightIcon, LinearLayoutCompat llAddAddress, LinearLayoutCompat llExtra,
      MaterialButton mb, RecyclerView recyclerView, RecyclerView recyclerViewGoods,
      TextView tvAddAddress, TextView tvAddress, TextView tvDeliveryFee, TextView tvPackFee,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChooseAddress = clChooseAddress;
    this.etExtra = etExtra;
    this.flContainer = flContainer;
    this.ivRightIcon = ivRightIcon;
    this.llAddAddress = llAddAddress;
    this.llExtra = llExtra;
    this.mb = mb;
    this.recyclerView = recyclerView;
    this.recyclerViewGoods = recyclerViewGoods;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvPackFee = tvPackFee;
    this.tvPhone = tvPhone;
  }

  /**
   * Abstract so the subclass can mark its own dirty bits and request a rebind when the view model
   * changes.
   */
  public abstract void setAddressVM(@Nullable AddressViewModel addressVM);

  @Nullable
  public AddressViewModel getAddressVM() {
    return mAddressVM;
  }

  public abstract void setViewModel(@Nullable CreateOrderViewModel viewModel);

  @Nullable
  public CreateOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated root view is added
   * to root.
   */
  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component instead of the default; inflateInternal inflates
   * R.layout.activity_confirm and returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmBinding>inflateInternal(inflater, R.layout.activity_confirm, root, attachToRoot, component);}

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy.
   */
  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmBinding>inflateInternal(inflater, R.layout.activity_confirm, null, false, component);}

  /**
   * Wraps an existing view instead of inflating a new one. The view must come from
   * activity_confirm, because the result is cast to this type.
   */
  public static ActivityConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfirmBinding)bind(component, view, R.layout.activity_confirm);}
}
