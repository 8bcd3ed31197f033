/*
 * Exposes the four MaterialButtons and the RecyclerView of the item_order_list_layout layout,
 * together with a bindable OrderListRsp model. Static factories inflate the layout or wrap an
 * existing view, all through ViewDataBinding.inflateInternal or bind with this layout id. setModel
 * is abstract; the concrete binding returned by the factories decides how the model reaches the
 * views, while getModel only reads back mModel.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.net.OrderListRsp;

import com.google.android.material.button.MaterialButton;

public abstract class ItemOrderListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton mbCancel;

  @NonNull
  public final MaterialButton mbPay;

  @NonNull
  public final MaterialButton mbPraise;

  @NonNull
  public final MaterialButton mbRefund;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until the subclass's setModel stores a value; this class never writes it.
   */
  @Bindable
  protected OrderListRsp mModel;

  /**
   * Views arrive already located, in parameter order; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected ItemOrderListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton mbCancel, MaterialButton mbPay, MaterialButton mbPraise,
      MaterialButton mbRefund, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mbCancel = mbCancel;
    this.mbPay = mbPay;
    this.mbPraise = mbPraise;
    this.mbRefund = mbRefund;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable OrderListRsp model);

  @Nullable
  public OrderListRsp getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; the @Deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListLayoutBinding>inflateInternal(inflater, R.layout.item_order_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself,
    // for example inside a RecyclerView adapter.
    return ViewDataBinding.<ItemOrderListLayoutBinding>inflateInternal(inflater, R.layout.item_order_list_layout, null, false, component);
  }

  public static ItemOrderListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_order_list_layout instead of creating one.
    return (ItemOrderListLayoutBinding)bind(component, view, R.layout.item_order_list_layout);
  }
}
