/*
 * Exposes thirteen views of the popup layout, together with a bindable GoodDetailViewModel: seven
 * TextViews, two ImageViews, two Buttons and two RecyclerViews. Static factories inflate the
 * layout or wrap an existing view. The fields are public and final, so callers reach the views
 * directly through the binding. setViewModel is left to the concrete subclass, and getViewModel
 * only returns what that setter stored.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel;

public abstract class PopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnCart;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView jian;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView pifa;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView wendu;

  /**
   * Null until setViewModel stores a value; read back by getViewModel.
   */
  @Bindable
  protected GoodDetailViewModel mViewModel;

  /**
   * The subclass must pass each located view in exactly this parameter position. Neighbours of the
   * same type, such as the two Buttons or two RecyclerViews, would still compile if swapped, but
   * the fields would point at the wrong views.
   */
  protected PopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView add,
      ImageView banner, Button btn, Button btnCart, ImageView close, TextView count, TextView jian,
      TextView num, TextView pifa, RecyclerView recycler, RecyclerView recycler1, TextView tvName,
      TextView wendu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.banner = banner;
    this.btn = btn;
    this.btnCart = btnCart;
    this.close = close;
    this.count = count;
    this.jian = jian;
    this.num = num;
    this.pifa = pifa;
    this.recycler = recycler;
    this.recycler1 = recycler1;
    this.tvName = tvName;
    this.wendu = wendu;
  }

  public abstract void setViewModel(@Nullable GoodDetailViewModel viewModel);

  @Nullable
  public GoodDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the @Deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupBinding>inflateInternal(inflater, R.layout.popup, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller decides where getRoot() is shown.
    return ViewDataBinding.<PopupBinding>inflateInternal(inflater, R.layout.popup, null, false, component);
  }

  public static PopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the popup layout.
    return (PopupBinding)bind(component, view, R.layout.popup);
  }
}
