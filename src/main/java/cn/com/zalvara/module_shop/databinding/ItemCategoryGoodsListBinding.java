/*
 * Declares the typed view fields for one item_category_goods_list row, along with the static
 * helpers that create it. Each inflate or bind overload forwards to ViewDataBinding with this
 * layout id and the default component, unless a component is given. The generated subclass fills
 * the final view fields through the protected constructor and implements setModel for the
 * GoodEntity held in mModel.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.net.GoodEntity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_category_goods_list: a goods row of the category page, with twelve view
 * references and one nullable GoodEntity model.
 */
public abstract class ItemCategoryGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final MaterialButton btnSpeci;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivCartMinus;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOutPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvStorePrice;

  /**
   * tvStorePrice0 and tvPrice are labels the binding implementation never writes.
   */
  @NonNull
  public final TextView tvStorePrice0;

  @Bindable
  protected GoodEntity mModel;

  /**
   * Each view parameter is stored, without checks, in the field of the same name. Two swapped
   * arguments of the same type still compile but point the fields at the wrong views.
   */
  protected ItemCategoryGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSearch, MaterialButton btnSpeci, ImageView ivCart, ImageView ivCartMinus,
      ShapeableImageView siv, TextView tvName, TextView tvNum, TextView tvOutPrice,
      TextView tvPrice, TextView tvSales, TextView tvStorePrice, TextView tvStorePrice0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.btnSpeci = btnSpeci;
    this.ivCart = ivCart;
    this.ivCartMinus = ivCartMinus;
    this.siv = siv;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOutPrice = tvOutPrice;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvStorePrice = tvStorePrice;
    this.tvStorePrice0 = tvStorePrice0;
  }

  /**
   * Implemented by the layout's binding subclass. getModel returns whatever mModel holds, which is
   * null until a model is stored.
   */
  public abstract void setModel(@Nullable GoodEntity model);

  @Nullable
  public GoodEntity getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row is returned unattached and root only supplies its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Although deprecated, this overload is the one that every inflate path taking a root ends in.
    return ViewDataBinding.<ItemCategoryGoodsListBinding>inflateInternal(inflater, R.layout.item_category_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<ItemCategoryGoodsListBinding>inflateInternal(inflater, R.layout.item_category_goods_list, null, false, component);
  }

  public static ItemCategoryGoodsListBinding bind(@NonNull View view) {
    // For a view already inflated from item_category_goods_list; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed matching the layout that the view came from.
    return (ItemCategoryGoodsListBinding)bind(component, view, R.layout.item_category_goods_list);
  }
}
