/*
 * Abstract binding for the address add/edit layout. It exposes the three text inputs, the
 * checkbox, the area row, its text and the button as non-null fields, along with the included
 * title bar. Its static inflate and bind factories build the concrete binding through the
 * data-binding runtime, which picks the implementation for activity_address_add_edit.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.R;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityAddressAddEditBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etReceiver;

  @NonNull
  public final EditText etReceiverAddress;

  @NonNull
  public final EditText etReceiverPhone;

  @NonNull
  public final LinearLayoutCompat llArea;

  @NonNull
  public final TextView tvReceiverArea;

  /**
   * A nested binding for the included title layout rather than a View, so it has its own pending
   * bindings and lifecycle owner.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * _localFieldCount is the number of observed local fields; the concrete subclass passes 1, for
   * viewTitle.
   */
  protected ActivityAddressAddEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, CheckBox cb, EditText etReceiver, EditText etReceiverAddress,
      EditText etReceiverPhone, LinearLayoutCompat llArea, TextView tvReceiverArea,
      ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cb = cb;
    this.etReceiver = etReceiver;
    this.etReceiverAddress = etReceiverAddress;
    this.etReceiverPhone = etReceiverPhone;
    this.llArea = llArea;
    this.tvReceiverArea = tvReceiverArea;
    this.viewTitle = viewTitle;
  }

  /**
   * Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityAddressAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; each non-deprecated overload delegates to
   * one of them with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityAddressAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressAddEditBinding>inflateInternal(inflater, R.layout.activity_address_add_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the parent's layout params are not applied to the
   * root.
   */
  @NonNull
  public static ActivityAddressAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressAddEditBinding>inflateInternal(inflater, R.layout.activity_address_add_edit, null, false, component);
  }

  /**
   * view must be the root of an activity_address_add_edit layout that has not yet been bound.
   */
  public static ActivityAddressAddEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressAddEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressAddEditBinding)bind(component, view, R.layout.activity_address_add_edit);
  }
}
