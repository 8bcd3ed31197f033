/*
 * Holds the profile layout's views (a ConstraintLayout, the avatar image, several text rows and an
 * included ViewTitleBinding) plus the bindable UserInfoEntity, and provides static factories for
 * R.layout.fragment_mine. The subclass implements setUserInfo and turns the entity into view
 * state. The overloads without a component pass DataBindingUtil's default component to the
 * Object-typed overloads, which call ViewDataBinding.inflateInternal or bind for this layout.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.lib_service.db.UserInfoEntity;
import cn.com.zalvara.module_shop.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Binding of the included title layout, exposed as a field so its views can be reached through
   * this binding.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * Written by setUserInfo in the subclass and returned by getUserInfo.
   */
  @Bindable
  protected UserInfoEntity mUserInfo;

  /**
   * Stores the views the subclass located. The int tells the base how many observed fields to
   * reserve.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ShapeableImageView siv, TextView tvAddress, TextView tvLogout,
      TextView tvOrder, TextView tvPrivacy, TextView tvQuit, TextView tvService,
      TextView tvUserAgreement, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.siv = siv;
    this.tvAddress = tvAddress;
    this.tvLogout = tvLogout;
    this.tvOrder = tvOrder;
    this.tvPrivacy = tvPrivacy;
    this.tvQuit = tvQuit;
    this.tvService = tvService;
    this.tvUserAgreement = tvUserAgreement;
    this.viewTitle = viewTitle;
  }

  public abstract void setUserInfo(@Nullable UserInfoEntity userInfo);

  @Nullable
  public UserInfoEntity getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view and without attaching the result.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of view for R.layout.fragment_mine and casts the result.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
