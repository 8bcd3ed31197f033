/*
 * Binds the popup_input_layout layout, with no bindable variable, and exposes its MaterialButton
 * and EditText through public final fields. Static factories inflate the layout or wrap an
 * existing view, all through ViewDataBinding.inflateInternal or bind keyed by this layout's id.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;

import com.google.android.material.button.MaterialButton;

public abstract class PopupInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final EditText et;

  /**
   * Views come in already located by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected PopupInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, EditText et) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.et = et;
  }

  @NonNull
  public static PopupInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the @Deprecated overload that takes
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupInputLayoutBinding>inflateInternal(inflater, R.layout.popup_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<PopupInputLayoutBinding>inflateInternal(inflater, R.layout.popup_input_layout, null, false, component);
  }

  public static PopupInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from popup_input_layout instead of inflating a new one.
    return (PopupInputLayoutBinding)bind(component, view, R.layout.popup_input_layout);
  }
}
