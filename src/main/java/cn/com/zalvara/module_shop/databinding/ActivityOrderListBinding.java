/*
 * Declares the view handles for activity_order_list: a MagicIndicator, a ViewPager and the
 * included title binding. The layout has no variables. Every static inflate or bind overload ends
 * in inflateInternal or bind with R.layout.activity_order_list, and takes DataBindingUtil's
 * default component when none is given.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_order_list: status tabs above a pager of order lists.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The binding of the included view_title layout rather than a View; its root lies inside this
   * layout.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;

  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager, ViewTitleBinding viewTitle) {
    // _localFieldCount is 1 for this layout, the slot used to watch the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by looking up this layout id, then casts the result.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}
