/*
 * Exposes the views of the fragment_category layout as final fields and holds two bindable
 * view-model references, a CartViewModel and a CategoryViewModel. Callers get an instance from the
 * static inflate overloads, which inflate R.layout.fragment_category, or from bind, which wraps a
 * view that is already inflated. The shorter overloads supply DataBindingUtil's default component
 * and forward to the longer ones. The setters are abstract, so the concrete subclass decides
 * whether assigning a view model schedules a rebind; the getters only return the stored fields.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.ui.vm.CartViewModel;
import cn.com.zalvara.module_shop.ui.vm.CategoryViewModel;

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final MaterialButton mb;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvCart;

  /**
   * Assigned by the subclass setter and returned by getCartViewModel; null until a value is set.
   */
  @Bindable
  protected CartViewModel mCartViewModel;

  /**
   * Read by getViewModel and, in the subclass, by the click handlers at click time; null until
   * setViewModel is called.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * Receives each view already found by the subclass and stores it once, so the public fields
   * point at the same views for the binding's whole lifetime; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnSearch, View emptyView, LinearLayoutCompat llBottom,
      MaterialButton mb, RecyclerView recyclerViewLeft, RecyclerView recyclerViewRight,
      ClassicsFooter refreshFooter, SmartRefreshLayout refreshLayout, RelativeLayout rlSearch,
      TextView tvCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.llBottom = llBottom;
    this.mb = mb;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.tvCart = tvCart;
  }

  /**
   * Accepts null; the implementation decides whether a rebind follows.
   */
  public abstract void setCartViewModel(@Nullable CartViewModel CartViewModel);

  public abstract void setViewModel(@Nullable CategoryViewModel ViewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public CartViewModel getCartViewModel() {
    return mCartViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true the inflated layout is
   * added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_category instead of inflating a new one; the cast
   * assumes the view really comes from that layout.
   */
  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
