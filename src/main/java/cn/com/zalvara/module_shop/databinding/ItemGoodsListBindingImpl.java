/*
 * Binds one GoodEntity to a goods row: picture, name, sales count, two prices, cart count,
 * stock-dependent controls and an offer text. setModel sets dirty bit 0x1 and invalidateAll sets
 * bit 0x2, and each schedules a rebind. executeBindings snapshots and clears those bits, reads
 * every model field once, and picks which of two offer strings to build by adding bit 0x100 or
 * 0x200 to its local flags. Every view is rewritten when bit 0x1 or 0x2 is set, but the
 * strike-through on tvStorePrice is applied only on bit 0x2.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.utils.BindingTool;

public class ItemGoodsListBindingImpl extends ItemGoodsListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views have ids but no expressions, so mapBindings finds them by id and puts
        // them after the bound views, in slots 11 to 13.
        sViewsWithIds.put(R.id.tv_store_price0, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.btn_speci, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0, the bound views at 1 to 10, and the views located by id
        // at 11 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must line up with the superclass parameter order; for example btnSearch
        // comes from slot 8, ivCart from 7 and tvNum from 9.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the layout tags that mapBindings used to locate the bound views; the three views
        // located by id are not cleared.
        this.btnSearch.setTag(null);
        this.ivCart.setTag(null);
        this.ivCartMinus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The offer text is bound here but is not exposed as a public field.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.siv.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvOutPrice.setTag(null);
        this.tvSales.setTag(null);
        this.tvStorePrice.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills every view and applies the
        // strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks full invalidation and is the only bit that re-applies the
                // strike-through on tvStorePrice.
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
        if (BR.model == variableId) {
            // A variable of another type throws ClassCastException here, and any other id makes
            // the method return false.
            setModel((cn.com.zalvara.module_shop.net.GoodEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.zalvara.module_shop.net.GoodEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2; after setModel alone only the work under mask 0x3 runs, so
            // the strike-through is not re-applied.
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and resetting the flags in one locked step means a setModel during this pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAnnex = null;
        double modelStorage = 0.0d;
        double modelUnitPrice = 0.0d;
        int modelSalesCount = 0;
        java.util.List<cn.com.zalvara.module_shop.net.GoodEntity.ActivityGoodsVo> modelActivityGoodsVoList = null;
        cn.com.zalvara.module_shop.net.GoodEntity.ActivityGoodsVo activityGoodsVoList0 = null;
        int modelInCartCount = 0;
        int activityGoodsVoList0PerSize = 0;
        java.lang.String activityGoodsVoList0Rebate = null;
        double modelTakeAwayPrice = 0.0d;
        boolean ivCartEnabled = false;
        java.lang.String mboundView4AndroidStringPerRebateModelRebate = null;
        java.lang.String mboundView4AndroidStringPerSizeActivityGoodsVoList0 = null;
        java.lang.String mboundView4Text = null;
        java.lang.String bindingToolImgUrlsTakeFirstModelAnnex = null;
        boolean modelInCartCountInt0 = false;
        boolean modelStorageInt0 = false;
        java.lang.String bindingToolFmt2fModelUnitPrice = null;
        java.lang.String bindingToolFmt2fModelTakeAwayPrice = null;
        boolean modelActivityGoodsVoListEmpty = false;
        java.lang.String modelRebate = null;
        java.lang.String tvSalesAndroidStringSalesCountModelSalesCount = null;
        java.lang.String javaLangStringModelInCartCount = null;
        java.lang.String tvStorePriceText = null;
        android.text.SpannableString tvOutPriceText = null;
        int ivCartMinusVisibility = 0;
        int btnSearchVisibility = 0;
        java.lang.String modelName = null;
        cn.com.zalvara.module_shop.net.GoodEntity model = mModel;

        // The offer branches below depend on bits 0x100 and 0x200, which this block adds only
        // while mask 0x3 is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves zeros, null strings and a null list, so the row renders like
                // an item without stock: btnSearch visible and ivCart disabled.
                if (model != null) {
                    // read model.annex
                    modelAnnex = model.getAnnex();
                    // read model.storage
                    modelStorage = model.getStorage();
                    // read model.unitPrice
                    modelUnitPrice = model.getUnitPrice();
                    // read model.salesCount
                    modelSalesCount = model.getSalesCount();
                    // read model.inCartCount
                    modelInCartCount = model.getInCartCount();
                    // read model.activityGoodsVoList
                    modelActivityGoodsVoList = model.getActivityGoodsVoList();
                    // read model.name
                    modelName = model.getName();
                    // read model.takeAwayPrice
                    modelTakeAwayPrice = model.getTakeAwayPrice();
                }


                // read BindingTool.imgUrlsTakeFirst(modelAnnex)
                bindingToolImgUrlsTakeFirstModelAnnex = BindingTool.imgUrlsTakeFirst(modelAnnex);
                // read (modelStorage) == (0.0)
                modelStorageInt0 = (modelStorage) == (0.0);
                // read BindingTool.fmt2f(modelUnitPrice)
                bindingToolFmt2fModelUnitPrice = BindingTool.fmt2f(modelUnitPrice);
                // read tvSales.getResources().getString(R.string.sales_count, modelSalesCount)
                tvSalesAndroidStringSalesCountModelSalesCount = tvSales.getResources().getString(R.string.sales_count, modelSalesCount);
                // read (modelInCartCount) == (0)
                modelInCartCountInt0 = (modelInCartCount) == (0);
                // read "" + modelInCartCount
                javaLangStringModelInCartCount = "" + modelInCartCount;
                // read BindingTool.fmt2f(modelTakeAwayPrice)
                bindingToolFmt2fModelTakeAwayPrice = BindingTool.fmt2f(modelTakeAwayPrice);
            // The comparison with 0.0 is exact, so a storage of 0.5 counts as in stock; bits 0x4
            // to 0x80 record branch choices only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStorageInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelInCartCountInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // A null list leaves the empty flag false and so selects bit 0x100 below.
            if(modelActivityGoodsVoList != null) {
                // read modelActivityGoodsVoList.isEmpty()
                modelActivityGoodsVoListEmpty = modelActivityGoodsVoList.isEmpty();
            }
            // Exactly one of 0x100 and 0x200 is added here, which decides which offer string is
            // built.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelActivityGoodsVoListEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (modelStorage) == (0.0) ? View.VISIBLE : View.GONE
                btnSearchVisibility = ((modelStorageInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !((modelStorage) == (0.0))
                ivCartEnabled = !(modelStorageInt0);
                // read ("\u00a5") + (bindingToolFmt2fModelUnitPrice)
                tvStorePriceText = ("\u00a5") + (bindingToolFmt2fModelUnitPrice);
                // read (modelInCartCount) == (0) ? View.INVISIBLE : View.VISIBLE
                ivCartMinusVisibility = ((modelInCartCountInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read BindingTool.priceDisplay(bindingToolFmt2fModelTakeAwayPrice)
                tvOutPriceText = BindingTool.priceDisplay(bindingToolFmt2fModelTakeAwayPrice);
        }
        // Example: an empty activity list sets 0x200, so model.rebate is read here and formatted
        // with R.string.per_rebate.
        if ((dirtyFlags & 0x200L) != 0) {

                if (model != null) {
                    // read model.rebate
                    modelRebate = model.getRebate();
                }
                mboundView4AndroidStringPerRebateModelRebate = mboundView4.getResources().getString(R.string.per_rebate, modelRebate);
        }
        // Example: a list of two offers sets 0x100, and only the first entry's rebate and perSize
        // are formatted with R.string.per_size.
        if ((dirtyFlags & 0x100L) != 0) {

                // get(0) runs only for a non-empty list, because an empty list sets 0x200 instead
                // of 0x100.
                if(modelActivityGoodsVoList != null) {
                    // read modelActivityGoodsVoList.get(0)
                    activityGoodsVoList0 = modelActivityGoodsVoList.get(0);
                }

            // When the list is null, activityGoodsVoList0 stays null, so the format receives a
            // null rebate and a perSize of 0.
            if(activityGoodsVoList0 != null) {
                // read activityGoodsVoList0.perSize
                activityGoodsVoList0PerSize = activityGoodsVoList0.getPerSize();
                // read activityGoodsVoList0.rebate
                activityGoodsVoList0Rebate = activityGoodsVoList0.getRebate();
            }
                mboundView4AndroidStringPerSizeActivityGoodsVoList0 = mboundView4.getResources().getString(R.string.per_size, activityGoodsVoList0Rebate, activityGoodsVoList0PerSize);
        }

        // Only the string built under the chosen bit is non-null, and the other candidate stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                // an empty activity list falls back to the model's own rebate text
                mboundView4Text = ((modelActivityGoodsVoListEmpty) ? (mboundView4AndroidStringPerRebateModelRebate) : (mboundView4AndroidStringPerSizeActivityGoodsVoList0));
        }
        // Every view is written in one group whenever bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSearch.setVisibility(btnSearchVisibility);
            // With storage 0.0, ivCart is disabled while btnSearch is shown in its place.
            this.ivCart.setEnabled(ivCartEnabled);
            // Example: an inCartCount of 0 makes ivCartMinus and tvNum INVISIBLE while tvNum still
            // gets the text "0"; a count of 3 shows both, with "3".
            this.ivCartMinus.setVisibility(ivCartMinusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            // siv receives only the first URL that BindingTool.imgUrlsTakeFirst takes from annex,
            // with null as the third argument.
            cn.com.zalvara.lib_service.utils.BindingAptKt.display(this.siv, bindingToolImgUrlsTakeFirstModelAnnex, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, javaLangStringModelInCartCount);
            this.tvNum.setVisibility(ivCartMinusVisibility);
            // takeAwayPrice is formatted by BindingTool.fmt2f first, and tvOutPrice receives the
            // SpannableString that priceDisplay builds from that text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutPrice, tvOutPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, tvSalesAndroidStringSalesCountModelSalesCount);
            // tvStorePrice shows the currency sign followed by fmt2f(unitPrice).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorePrice, tvStorePriceText);
        }
        // Bit 0x2 comes only from invalidateAll, so this runs on construction and on each
        // invalidateAll, not on plain model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            // The strike-through is a fixed value, which is why it is applied only on full
            // invalidation.
            cn.com.zalvara.lib_service.utils.BindingAptKt.showLineThrough(this.tvStorePrice, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
