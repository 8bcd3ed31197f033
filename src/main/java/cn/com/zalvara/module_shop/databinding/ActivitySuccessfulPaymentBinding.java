/*
 * Exposes the payment-success screen's two text links and its included title bar as fields, so the
 * host can attach click handlers and configure the title. A concrete subclass assigns the three
 * fields once, in its constructor. The static inflate methods create the
 * activity_successful_payment layout, and the bind methods attach to a view already inflated from
 * it.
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

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.R;

/**
 * Binding for activity_successful_payment: links to the order list and back to home.
 */
public abstract class ActivitySuccessfulPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvOrder;

  /**
   * The included title is held as its own binding rather than as a view, so the title's views are
   * reached through viewTitle's fields.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * Subclasses pass already-resolved objects, and each field is set once here.
   */
  protected ActivitySuccessfulPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHome, TextView tvOrder, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHome = tvHome;
    this.tvOrder = tvOrder;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivitySuccessfulPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. The overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessfulPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessfulPaymentBinding>inflateInternal(inflater, R.layout.activity_successful_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuccessfulPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessfulPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached, and its layout parameters
    // are not applied until it is added to a container.
    return ViewDataBinding.<ActivitySuccessfulPaymentBinding>inflateInternal(inflater, R.layout.activity_successful_payment, null, false, component);
  }

  @NonNull
  public static ActivitySuccessfulPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessfulPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_successful_payment hierarchy. The cast assumes the
    // binding found is for this layout.
    return (ActivitySuccessfulPaymentBinding)bind(component, view, R.layout.activity_successful_payment);
  }
}
