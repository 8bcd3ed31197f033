/*
 * Declares the typed view fields and the two bindable view-model fields for the
 * activity_good_detail layout, and leaves the model setters to a subclass. The constructor assigns
 * every view reference once, after the base class has the component, root and observed-field
 * count. The static inflate overloads create a new view tree from that layout, and the bind
 * overloads attach to a view tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.ui.vm.CartViewModel;
import cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel;

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityGoodDetailBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor, from the views found in the
   * inflated layout.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final MaterialButton btnCart;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final MaterialButton btnSpeci;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivCartMinus;

  @NonNull
  public final LinearLayoutCompat llAttr;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSalePrice2;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStorePrice;

  /**
   * This field holds the included title layout's own binding, not a view.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * Protected so that the subclass setters can assign it. The getter returns the last value set,
   * or null before any set.
   */
  @Bindable
  protected CartViewModel mCartViewModel;

  @Bindable
  protected GoodDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track for change
   * callbacks.
   */
  protected ActivityGoodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, MaterialButton btn, MaterialButton btnCart, MaterialButton btnHome,
      MaterialButton btnSpeci, FrameLayout flContainer, ImageView ivCart, ImageView ivCartMinus,
      LinearLayoutCompat llAttr, LinearLayoutCompat llContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ScrollView sv, TextView tvHour, TextView tvName,
      TextView tvNum, TextView tvSalePrice, TextView tvSalePrice2, TextView tvShare,
      TextView tvStorePrice, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btn = btn;
    this.btnCart = btnCart;
    this.btnHome = btnHome;
    this.btnSpeci = btnSpeci;
    this.flContainer = flContainer;
    this.ivCart = ivCart;
    this.ivCartMinus = ivCartMinus;
    this.llAttr = llAttr;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sv = sv;
    this.tvHour = tvHour;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSalePrice = tvSalePrice;
    this.tvSalePrice2 = tvSalePrice2;
    this.tvShare = tvShare;
    this.tvStorePrice = tvStorePrice;
    this.viewTitle = viewTitle;
  }

  /**
   * The subclass implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  @Nullable
  public GoodDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable GoodDetailViewModel viewModel);

  @Nullable
  public CartViewModel getCartViewModel() {
    return mCartViewModel;
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when attachToRoot is true. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityGoodDetailBinding>inflateInternal(inflater, R.layout.activity_good_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<ActivityGoodDetailBinding>inflateInternal(inflater, R.layout.activity_good_detail, null, false, component);
  }

  public static ActivityGoodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_good_detail tree. The result of the base bind is cast
    // to this type.
    return (ActivityGoodDetailBinding)bind(component, view, R.layout.activity_good_detail);
  }
}
