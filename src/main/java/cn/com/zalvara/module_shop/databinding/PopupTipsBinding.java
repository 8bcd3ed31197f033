/*
 * Gives typed access to the popup_tips layout: three TextView fields hold the views found at bind
 * time, and a bindable tip string is stored for a concrete subclass to push into the views. Every
 * inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.popup_tips, so the layout id appears in only those three calls. The overloads without a
 * component pass DataBindingUtil's default component. A subclass constructor must hand over the
 * views in close, content, title order, and setTipStr is left abstract so the subclass can mark
 * its dirty state before a rebind.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;

public abstract class PopupTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTipClose;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Last value given to setTipStr, returned unchanged by getTipStr; it stays null until a tip is
   * set.
   */
  @Bindable
  protected String mTipStr;

  protected PopupTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTipClose, TextView tvTipsContent, TextView tvTipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTipClose = tvTipClose;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsTitle = tvTipsTitle;
  }

  /**
   * Abstract so the implementing binding can record a dirty bit and schedule a rebind as well as
   * store the value.
   */
  public abstract void setTipStr(@Nullable String TipStr);

  @Nullable
  public String getTipStr() {
    return mTipStr;
  }

  @NonNull
  public static PopupTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupTipsBinding>inflateInternal(inflater, R.layout.popup_tips, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<PopupTipsBinding>inflateInternal(inflater, R.layout.popup_tips, null, false, component);
  }

  @NonNull
  public static PopupTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from popup_tips; the cast assumes the library returns
    // this layout's binding type.
    return (PopupTipsBinding)bind(component, view, R.layout.popup_tips);
  }
}
