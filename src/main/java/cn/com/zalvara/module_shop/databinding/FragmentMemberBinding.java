/*
 * Holds references to the member layout's views and its two bindable view models, CartViewModel
 * and VIPViewModel, and offers static factories that create a binding for
 * R.layout.fragment_member. A concrete subclass supplies the setters. The overloads without a
 * component fall back to DataBindingUtil's default component and then call the Object-typed
 * overloads. Those delegate to ViewDataBinding.inflateInternal to build a new view, or to bind to
 * wrap a view that already exists.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.ui.vm.CartViewModel;
import cn.com.zalvara.module_shop.ui.vm.VIPViewModel;

public abstract class FragmentMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView banner1;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final TextView vipfuwu;

  /**
   * Bindable fields written by the subclass setters and read back by the getters below.
   */
  @Bindable
  protected CartViewModel mCartViewModel;

  @Bindable
  protected VIPViewModel mViewModel;

  /**
   * The subclass passes in the views it located by slot; the base class only stores them. The int
   * tells the base how many observed fields to reserve.
   */
  protected FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, ImageView banner1, TextView btn, TextView price, LinearLayout vip,
      TextView vipfuwu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner1 = banner1;
    this.btn = btn;
    this.price = price;
    this.vip = vip;
    this.vipfuwu = vipfuwu;
  }

  /**
   * Implemented by the subclass, which decides whether setting a value schedules a rebind.
   */
  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  public abstract void setViewModel(@Nullable VIPViewModel viewModel);

  @Nullable
  public VIPViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public CartViewModel getCartViewModel() {
    return mCartViewModel;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new view is added to
    // root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view and attachToRoot false, so the returned root view is not
    // attached anywhere.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, null, false, component);
  }

  public static FragmentMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against R.layout.fragment_member and casts the result to this
    // type.
    return (FragmentMemberBinding)bind(component, view, R.layout.fragment_member);
  }
}
