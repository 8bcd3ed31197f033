/*
 * Gives typed access to the siv and tv fields of the item_home_category layout. It creates the
 * binding either by inflating that layout or by wrapping a view already inflated from it. The
 * layout declares no bindable variable, so there is no setter or getter. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class ItemHomeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final TextView tv;

  /**
   * The views are passed in already located; _localFieldCount is the number of observable fields
   * the base class tracks.
   */
  protected ItemHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView siv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.siv = siv;
    this.tv = tv;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the @Deprecated overloads let the caller pass
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCategoryBinding>inflateInternal(inflater, R.layout.item_home_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and must be
    // added to a container by the caller.
    return ViewDataBinding.<ItemHomeCategoryBinding>inflateInternal(inflater, R.layout.item_home_category, null, false, component);
  }

  public static ItemHomeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeCategoryBinding)bind(component, view, R.layout.item_home_category);
  }
}
