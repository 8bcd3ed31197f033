/*
 * Shows a GoodEntity's name, formatted sales count, first image and formatted take-away price in
 * the item_guess_like views. setModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock, reads each
 * model field once, derives the display values and writes them to four views. The constructor
 * calls invalidateAll, so a first binding pass runs even if no model is ever set.
 */
package cn.com.zalvara.module_shop.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.zalvara.lib_service.utils.BindingAptKt;
import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.utils.BindingTool;

public class ItemGuessLikeBindingImpl extends ItemGuessLikeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView4;

  /**
   * Bit 0x1 marks a newly set model and bit 0x2 a full invalidation; the starting -1L is replaced
   * by 0x2 in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ItemGuessLikeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is cl, 1 siv, 2 the name text, 3 tvStorePrice, 4 the sales count text. With
    // sIncludes and sViewsWithIds both null, the views are found through their binding tags alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemGuessLikeBindingImpl(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the binding tags used for the lookup once each view is held in a field.
    this.cl.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.siv.setTag(null);
    this.tvStorePrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which drops a pending 0x1. That loses nothing, because
        // executeBindings tests both bits together through the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model id is accepted; any other id returns false. A value that is not a GoodEntity
    // under this id throws ClassCastException at the cast.
    if (BR.model == variableId) {
      setModel((cn.com.zalvara.module_shop.net.GoodEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable cn.com.zalvara.module_shop.net.GoodEntity Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the @Bindable model property, then schedules executeBindings instead
    // of updating the views at once.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a setModel arriving during this pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mboundView4AndroidStringSalesCountModelGetSalesCount = null;
    java.lang.String modelGetAnnex = null;
    java.lang.String modelGetName = null;
    java.lang.String bindingToolImgUrlsTakeFirstModelGetAnnex = null;
    cn.com.zalvara.module_shop.net.GoodEntity model = mModel;
    int modelGetSalesCount = 0;
    double modelGetTakeAwayPrice = 0.0;
    SpannableString bindingToolPriceDisplayBindingToolFmt2fModelGetTakeAwayPrice = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the defaults remain: name and annex null, sales count 0 and price 0.0.
        // The sales_count string is then still formatted with 0, and fmt2f receives 0.0.
        if (model != null) {
          // read model.salesCount
          modelGetSalesCount = model.getSalesCount();
          // read model.annex
          modelGetAnnex = model.getAnnex();
          // read model.name
          modelGetName = model.getName();
          // read model.takeAwayPrice
          modelGetTakeAwayPrice = model.getTakeAwayPrice();
        }


        // read android.content.res.Resources.getString(cn.com.zalvara.module_shop.R.string.sales_count, model.getSalesCount())
        mboundView4AndroidStringSalesCountModelGetSalesCount = mboundView4.getResources().getString(R.string.sales_count, modelGetSalesCount);
        // read cn.com.zalvara.module_shop.utils.BindingTool.imgUrlsTakeFirst(model.annex)
        // There is no null check, so imgUrlsTakeFirst receives null whenever the model or its
        // annex is null.
        bindingToolImgUrlsTakeFirstModelGetAnnex = BindingTool.imgUrlsTakeFirst(modelGetAnnex);
        // read cn.com.zalvara.module_shop.utils.BindingTool.priceDisplay(cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(model.getTakeAwayPrice()))
        bindingToolPriceDisplayBindingToolFmt2fModelGetTakeAwayPrice = BindingTool.priceDisplay(BindingTool.fmt2f(modelGetTakeAwayPrice));
    }
    // Uses the same 0x3 mask as the block above, so views are written only when their values were
    // just computed there.
    if ((dirtyFlags & 0x3L) != 0) {
        // read model.name
        TextViewBindingAdapter.setText(this.mboundView2, modelGetName);
        // read android.content.res.Resources.getString(cn.com.zalvara.module_shop.R.string.sales_count, model.getSalesCount())
        TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringSalesCountModelGetSalesCount);
        // read cn.com.zalvara.module_shop.utils.BindingTool.imgUrlsTakeFirst(model.annex)
        BindingAptKt.display(this.siv, bindingToolImgUrlsTakeFirstModelGetAnnex, null);
        // read cn.com.zalvara.module_shop.utils.BindingTool.priceDisplay(cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(model.getTakeAwayPrice()))
        TextViewBindingAdapter.setText(this.tvStorePrice, bindingToolPriceDisplayBindingToolFmt2fModelGetTakeAwayPrice);
    }
  }
}
