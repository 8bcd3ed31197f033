/*
 * Declares the cart screen's binding surface: six final view references that a subclass
 * constructor passes in, one bindable view model with an abstract setter and a plain getter, and
 * static factories for fragment_cart. Each factory without a component argument forwards to its
 * deprecated sibling with DataBindingUtil's default component, so every path ends in
 * inflateInternal or bind with the same layout id. How the views follow the model is left to the
 * subclass that implements setViewModel.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.ui.vm.CartViewModel;

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_cart: the cart list with its bottom bar. The viewModel drives the
 * select-all box, the total and which of btn / btnDel is shown.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final MaterialButton btnDel;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * getViewModel reads this back as it stands, with no rebind; the subclass's setViewModel is
   * where it gets written.
   */
  @Bindable
  protected CartViewModel mViewModel;

  /**
   * _localFieldCount is how many observable sources the subclass tracks. The views arrive already
   * cast from its mapped bindings array and are kept unchanged.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, MaterialButton btnDel, CheckBox cbAll, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnDel = btnDel;
    this.cbAll = cbAll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewTitle = viewTitle;
  }

  /**
   * getViewModel reads mViewModel, so an implementation must store the value there or the getter
   * will not see it.
   */
  public abstract void setViewModel(@Nullable CartViewModel viewModel);

  @Nullable
  public CartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point. root lends layout params to the inflated tree even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root is not attached and gets no layout params from
    // one.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_cart, because the result is cast to this
    // type.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
