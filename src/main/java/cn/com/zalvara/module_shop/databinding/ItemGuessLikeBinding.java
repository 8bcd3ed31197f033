/*
 * Gives typed access to the views of the item_guess_like layout plus a bindable GoodEntity model,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * setModel is abstract here; the concrete subclass returned by the factories is what writes model
 * values into the views.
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

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.net.GoodEntity;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemGuessLikeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final TextView tvStorePrice;

  /**
   * Stays null until the subclass's setModel stores a model; getModel only reads it back.
   */
  @Bindable
  protected GoodEntity mModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected ItemGuessLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ShapeableImageView siv, TextView tvStorePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.siv = siv;
    this.tvStorePrice = tvStorePrice;
  }

  public abstract void setModel(@Nullable GoodEntity model);

  @Nullable
  public GoodEntity getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; the @Deprecated overloads take an explicit
    // component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGuessLikeBinding>inflateInternal(inflater, R.layout.item_guess_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in an inflate with no parent and attachToRoot false, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGuessLikeBinding>inflateInternal(inflater, R.layout.item_guess_like, null, false, component);
  }

  public static ItemGuessLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuessLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_guess_like instead of creating a new one.
    return (ItemGuessLikeBinding)bind(component, view, R.layout.item_guess_like);
  }
}
