/*
 * Gives the activity_good_detail2 layout a typed handle. It holds three buttons, a container, a
 * list, a SmartRefreshLayout and an included title binding, plus two bindable view models for the
 * cart and the product detail. Static factories inflate the layout or wrap a view already inflated
 * from it, all through ViewDataBinding. The view model setters are abstract, so the subclass
 * decides how a new value leads to a rebind; the getters return what was last set.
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
import cn.com.zalvara.module_shop.ui.vm.CartViewModel;
import cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel;

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 商品详情管理
 *
 */
public abstract class ActivityGoodDetail2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final MaterialButton btnCart;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Nullable
  public final ViewTitleBinding viewTitle;

  /**
   * Holds the value last passed to setCartViewModel and is null until then.
   */
  @Bindable
  protected CartViewModel mCartViewModel;

  /**
   * Holds the value last passed to setViewModel and is null until then.
   */
  @Bindable
  protected GoodDetailViewModel mViewModel;

  /**
   * Receives views and the title binding that the subclass already located; the base constructor
   * takes the component, root and slot count.
   */
  protected ActivityGoodDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, MaterialButton btnCart, MaterialButton btnHome, FrameLayout flContainer,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnCart = btnCart;
    this.btnHome = btnHome;
    this.flContainer = flContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewTitle = viewTitle;
  }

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

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated root view is added
   * to root.
   */
  @NonNull
  public static ActivityGoodDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodDetail2Binding>inflateInternal(inflater, R.layout.activity_good_detail2, root, attachToRoot, component);}

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy.
   */
  @NonNull
  public static ActivityGoodDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodDetail2Binding>inflateInternal(inflater, R.layout.activity_good_detail2, null, false, component);}

  /**
   * Wraps an existing view instead of inflating one. The view must come from
   * activity_good_detail2, because the result is cast to this type.
   */
  public static ActivityGoodDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodDetail2Binding)bind(component, view, R.layout.activity_good_detail2);}
}
