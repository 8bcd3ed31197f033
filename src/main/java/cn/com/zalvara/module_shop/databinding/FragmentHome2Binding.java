/*
 * Exposes the views of the fragment_home2 layout as final fields, including a DragContainerLayout,
 * a collapsing app bar with a toolbar, an indicator paired with a ViewPager, and a location label.
 * It also holds two bindable variables: an SpUtil in mSp and a HomeViewModel. Instances come from
 * the static inflate overloads, which inflate R.layout.fragment_home2, or from bind, which wraps a
 * view that is already inflated; the shorter overloads supply DataBindingUtil's default component.
 * The setters are abstract, so the concrete subclass decides how a new value reaches the views.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.zalvara.lib_common.utils.SpUtil;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.ui.vm.HomeViewModel;
import cn.com.zalvara.module_shop.widget.DragContainerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHome2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final DragContainerLayout dcl;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigned through setSp; the subclass reads it to fill the location text.
   */
  @Bindable
  protected SpUtil mSp;

  /**
   * Assigned through setViewModel; the subclass reads it when a search control is clicked.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Stores each view found by the subclass once, so the public fields stay fixed for the binding's
   * lifetime; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentHome2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnSearch, CoordinatorLayout cl,
      CollapsingToolbarLayout ctl, DragContainerLayout dcl, FrameLayout flMsg,
      MagicIndicator magicIndicator, RecyclerView recyclerView, RelativeLayout rl,
      RelativeLayout rlSearch, Toolbar toolbar, TextView tvLocation, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSearch = btnSearch;
    this.cl = cl;
    this.ctl = ctl;
    this.dcl = dcl;
    this.flMsg = flMsg;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.rlSearch = rlSearch;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.viewPager = viewPager;
  }

  /**
   * Accepts null; the implementation decides how the value is applied.
   */
  public abstract void setSp(@Nullable SpUtil Sp);

  public abstract void setViewModel(@Nullable HomeViewModel ViewModel);

  @Nullable
  public SpUtil getSp() {
    return mSp;
  }

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static FragmentHome2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHome2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home2.
    return (FragmentHome2Binding)bind(component, view, R.layout.fragment_home2);
  }
}
