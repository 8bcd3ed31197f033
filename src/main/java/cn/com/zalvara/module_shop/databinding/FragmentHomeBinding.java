/*
 * Declares the home screen's binding surface: sixteen final view references set once by a subclass
 * constructor, three bindable variables each with an abstract setter and a plain getter, and
 * static factories for fragment_home. Factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * inflateInternal or bind with the fragment_home layout id and cast the result. How the views
 * react to the variables is left to the subclass that implements the setters.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.zalvara.lib_common.utils.SpUtil;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.net.ImageEntity;
import cn.com.zalvara.module_shop.ui.vm.HomeViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_home. sp feeds the location text and viewModel handles the search
 * clicks; model is stored but not shown.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final LinearLayoutCompat flTitle;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayoutCompat llTip;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMove;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected ImageEntity mModel;

  @Bindable
  protected SpUtil mSp;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The parameters follow the fields in alphabetical order, and several share a type (flTitle and
   * llTip, rlMove and rlSearch). The compiler would therefore not catch a subclass that swaps two
   * of them.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnSearch, CoordinatorLayout cl,
      CollapsingToolbarLayout ctl, FrameLayout flMsg, LinearLayoutCompat flTitle,
      ImageView imageview, LinearLayoutCompat llTip, MagicIndicator magicIndicator,
      RecyclerView recyclerView, RelativeLayout rlMove, RelativeLayout rlSearch,
      ShapeableImageView siv, Toolbar toolbar, TextView tvLocation, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSearch = btnSearch;
    this.cl = cl;
    this.ctl = ctl;
    this.flMsg = flMsg;
    this.flTitle = flTitle;
    this.imageview = imageview;
    this.llTip = llTip;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.rlMove = rlMove;
    this.rlSearch = rlSearch;
    this.siv = siv;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.viewPager = viewPager;
  }

  /**
   * Each setter pairs with a getter that reads the protected field. An implementation has to write
   * that field for getModel, getSp or getViewModel to see the value.
   */
  public abstract void setModel(@Nullable ImageEntity model);

  public abstract void setSp(@Nullable SpUtil sp);

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * The getters return the fields as they stand and trigger no rebind.
   */
  @Nullable
  public ImageEntity getModel() {
    return mModel;
  }

  @Nullable
  public SpUtil getSp() {
    return mSp;
  }

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root lends layout params to the inflated tree even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home and returns its binding typed as FragmentHomeBinding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home, because the cast relies on it.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
