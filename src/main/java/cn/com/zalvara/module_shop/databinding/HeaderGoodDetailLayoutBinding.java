/*
 * Declares the binding for header_good_detail_layout: thirteen non-null view references and two
 * bindable view models, a CartViewModel and a GoodDetailViewModel. This class stores the
 * references and exposes the getters. A concrete subclass implements the two setters and evaluates
 * the layout's expressions. The static inflate and bind factories produce instances for that
 * layout; the short overloads forward to the component-taking ones with DataBindingUtil's default
 * component.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.ui.vm.CartViewModel;
import cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel;

import com.google.android.material.button.MaterialButton;
import com.youth.banner.Banner;

public abstract class HeaderGoodDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final MaterialButton btnSpeci;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivCartMinus;

  @NonNull
  public final LinearLayoutCompat llAttr;

  @NonNull
  public final LinearLayoutCompat llContainer;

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

  @Bindable
  protected CartViewModel mCartViewModel;

  @Bindable
  protected GoodDetailViewModel mViewModel;

  /**
   * The subclass passes the views in after locating them. Several parameters share a type (seven
   * TextViews, two ImageViews, two LinearLayoutCompats), so a swapped argument still compiles but
   * binds the wrong view; the order must match the assignments below.
   */
  protected HeaderGoodDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, MaterialButton btnSpeci, ImageView ivCart,
      ImageView ivCartMinus, LinearLayoutCompat llAttr, LinearLayoutCompat llContainer,
      TextView tvHour, TextView tvName, TextView tvNum, TextView tvSalePrice,
      TextView tvSalePrice2, TextView tvShare, TextView tvStorePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnSpeci = btnSpeci;
    this.ivCart = ivCart;
    this.ivCartMinus = ivCartMinus;
    this.llAttr = llAttr;
    this.llContainer = llContainer;
    this.tvHour = tvHour;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSalePrice = tvSalePrice;
    this.tvSalePrice2 = tvSalePrice2;
    this.tvShare = tvShare;
    this.tvStorePrice = tvStorePrice;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; passing null stores null,
   * and the click handlers then skip the cart actions.
   */
  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  @Nullable
  public CartViewModel getCartViewModel() {
    return mCartViewModel;
  }

  public abstract void setViewModel(@Nullable GoodDetailViewModel viewModel);

  @Nullable
  public GoodDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeaderGoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderGoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated header is not
    // added to it.
    return ViewDataBinding.<HeaderGoodDetailLayoutBinding>inflateInternal(inflater, R.layout.header_good_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderGoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderGoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderGoodDetailLayoutBinding>inflateInternal(inflater, R.layout.header_good_detail_layout, null, false, component);
  }

  public static HeaderGoodDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderGoodDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderGoodDetailLayoutBinding)bind(component, view, R.layout.header_good_detail_layout);
  }
}
