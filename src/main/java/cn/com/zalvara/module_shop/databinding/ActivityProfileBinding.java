/*
 * Declares the view handles and the model property for activity_profile. The subclass fills siv,
 * etNickname and etPhone from model, while btn and rlAvatar are only found by id and have nothing
 * bound. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.activity_profile, and uses the default component when none is given.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.lib_service.db.UserInfoEntity;
import cn.com.zalvara.module_shop.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for activity_profile. model is the logged-in user (null when logged out); it fills
 * the avatar, nickname and phone.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final ViewTitleBinding viewTitle;

  @Bindable
  protected UserInfoEntity mModel;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn, EditText etNickname, EditText etPhone, RelativeLayout rlAvatar,
      ShapeableImageView siv, ViewTitleBinding viewTitle) {
    // _localFieldCount is 1 here, the slot for the title include.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.rlAvatar = rlAvatar;
    this.siv = siv;
    this.viewTitle = viewTitle;
  }

  /**
   * Setting the model schedules a rebind that refills the avatar and both text fields.
   */
  public abstract void setModel(@Nullable UserInfoEntity Model);

  @Nullable
  public UserInfoEntity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by looking up this layout id, then casts the result.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
