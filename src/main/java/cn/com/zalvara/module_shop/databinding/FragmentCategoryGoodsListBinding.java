/*
 * Exposes the empty view, list and refresh container of fragment_category_goods_list as final
 * fields. The static inflate overloads inflate that layout, and the bind overloads wrap a view
 * that is already inflated; the shorter overloads supply DataBindingUtil's default component and
 * forward to the longer ones. No bindable variables are declared, so this binding carries views
 * only.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.module_shop.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCategoryGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores each view found by the subclass once; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentCategoryGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryGoodsListBinding>inflateInternal(inflater, R.layout.fragment_category_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentCategoryGoodsListBinding>inflateInternal(inflater, R.layout.fragment_category_goods_list, null, false, component);
  }

  @NonNull
  public static FragmentCategoryGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryGoodsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_category_goods_list.
    return (FragmentCategoryGoodsListBinding)bind(component, view, R.layout.fragment_category_goods_list);
  }
}
