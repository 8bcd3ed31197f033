/*
 * Declares the typed view handles for the login screen and the entry points that produce them. The
 * constructor stores each view and the included title binding into a final field, and the inflate
 * and bind overloads all resolve to R.layout.activity_login, so callers read the views from these
 * fields instead of looking them up by id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.widget.CountDownTextView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_login: phone and code inputs, the count-down code button, the agreement
 * check box with its two document links, and the login button.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it refers to the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CountDownTextView cdtv;

  @NonNull
  public final TextView dialogLoginAgreeText;

  @NonNull
  public final CheckBox dialogLoginCheckbtn;

  @NonNull
  public final TextView dialogLoginProtocolText;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText etCode;

  /**
   * A nested binding rather than a view; reach the title's own views through it.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * Parameter order defines the contract with the implementation: dialogLoginAgreeText and
   * dialogLoginProtocolText are both TextViews, and edPhone and etCode are both EditTexts, so a
   * swapped argument would compile and assign the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, CountDownTextView cdtv, TextView dialogLoginAgreeText,
      CheckBox dialogLoginCheckbtn, TextView dialogLoginProtocolText, EditText edPhone,
      EditText etCode, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cdtv = cdtv;
    this.dialogLoginAgreeText = dialogLoginAgreeText;
    this.dialogLoginCheckbtn = dialogLoginCheckbtn;
    this.dialogLoginProtocolText = dialogLoginProtocolText;
    this.edPhone = edPhone;
    this.etCode = etCode;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated tree.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
