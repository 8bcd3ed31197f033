/*
 * Binds the item_home_category_top layout and exposes its siv and tv fields, with no bindable
 * variable. Static factories either inflate the layout, optionally into a parent, or wrap a view
 * already inflated from it. In every case the work goes through ViewDataBinding.inflateInternal or
 * bind, keyed by this layout's id.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemHomeCategoryTopBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final TextView tv;

  /**
   * Receives views the subclass has already found; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ItemHomeCategoryTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView siv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.siv = siv;
    this.tv = tv;
  }

  @NonNull
  public static ItemHomeCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCategoryTopBinding>inflateInternal(inflater, R.layout.item_home_category_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCategoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller owns placing getRoot() in the
    // hierarchy.
    return ViewDataBinding.<ItemHomeCategoryTopBinding>inflateInternal(inflater, R.layout.item_home_category_top, null, false, component);
  }

  public static ItemHomeCategoryTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCategoryTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from item_home_category_top instead of inflating a new one.
    return (ItemHomeCategoryTopBinding)bind(component, view, R.layout.item_home_category_top);
  }
}
