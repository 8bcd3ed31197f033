/*
 * Gives typed access to the top_small_search_bar layout: its RelativeLayout is exposed as
 * rlTopSmall and a bindable HomeViewModel is stored for a concrete subclass to act on. Each
 * inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.top_small_search_bar, and the overloads without a component fill in DataBindingUtil's
 * default component. setViewModel is abstract so the subclass can flag its dirty state and request
 * a rebind when the model changes.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.ui.vm.HomeViewModel;

public abstract class TopSmallSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTopSmall;

  /**
   * Model stored by setViewModel; null until set and returned unchanged by getViewModel.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected TopSmallSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTopSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTopSmall = rlTopSmall;
  }

  public abstract void setViewModel(@Nullable HomeViewModel ViewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopSmallSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopSmallSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopSmallSearchBarBinding>inflateInternal(inflater, R.layout.top_small_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TopSmallSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopSmallSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return ViewDataBinding.<TopSmallSearchBarBinding>inflateInternal(inflater, R.layout.top_small_search_bar, null, false, component);
  }

  @NonNull
  public static TopSmallSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopSmallSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from top_small_search_bar; the cast assumes the library
    // returns this layout's binding type.
    return (TopSmallSearchBarBinding)bind(component, view, R.layout.top_small_search_bar);
  }
}
