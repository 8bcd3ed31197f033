/*
 * Binds one goods entry to a category list row: sets its image, name, sales, prices, in-cart count
 * and a rebate line, and sets the visibility and enabled state of its buttons. setModel or
 * invalidateAll raises bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under a lock, reads the model once, derives every display value and writes
 * them to the views. Bit 0x1 means a new model and bit 0x2 means a full refresh; either one
 * rewrites all model-driven views, but only 0x2 also applies the strike-through on tvStorePrice.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;

public class ItemCategoryGoodsListBindingImpl extends ItemCategoryGoodsListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views without bindings get fixed slots, tv_store_price0 at 12 and tv_price at 13, so
        // mapBindings can place them in the array. They reach the superclass as its last and ninth
        // view arguments and are not written to afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_store_price0, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The unnamed TextView in slot 4, which shows either the per_rebate or the per_size text
     * chosen in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemCategoryGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the slot array, covering indexes 0 to 13; it must cover every slot the
        // layout uses, including 12 and 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCategoryGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index, and the order of the arguments must match the
        // superclass constructor's parameter order. A swapped index would bind the wrong view or
        // fail the cast when the binding is built.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find the bound views, leaving each view's tag
        // free for other uses.
        this.btnSearch.setTag(null);
        this.btnSpeci.setTag(null);
        this.ivCart.setTag(null);
        this.ivCartMinus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.siv.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvOutPrice.setTag(null);
        this.tvSales.setTag(null);
        this.tvStorePrice.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind, so the row is filled without waiting for a model.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so there is nothing to dispatch and the method always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.zalvara.module_shop.net.GoodEntity model = mModel;
        java.lang.String modelAnnex = null;
        java.util.List<cn.com.zalvara.module_shop.net.GoodEntity.GoodsSkus> modelGoodsSkus = null;
        double modelStorage = 0.0;
        double modelUnitPrice = 0.0;
        int modelSalesCount = 0;
        int modelInCartCount = 0;
        java.util.List<cn.com.zalvara.module_shop.net.GoodEntity.ActivityGoodsVo> modelActivityGoodsVoList = null;
        java.lang.String modelName = null;
        double modelTakeAwayPrice = 0.0;
        java.lang.String bindingToolImgUrlsTakeFirstModelAnnex = null;
        boolean modelStorageInt0 = false;
        java.lang.String bindingToolFmt2fModelUnitPrice = null;
        java.lang.String tvSalesAndroidStringSalesCountModelSalesCount = null;
        boolean modelInCartCountInt0 = false;
        java.lang.String javaLangStringModelInCartCount = null;
        java.lang.String bindingToolFmt2fModelTakeAwayPrice = null;
        int modelGoodsSkusSize = 0;
        boolean modelActivityGoodsVoListIsEmpty = false;
        int modelStorageInt0ViewVISIBLEViewGONE = 0;
        boolean modelStorageInt0Not = false;
        java.lang.String javaLangStringBindingToolFmt2fModelUnitPrice = null;
        int modelInCartCountInt0ViewINVISIBLEViewVISIBLE = 0;
        android.text.SpannableString bindingToolPriceDisplayModelTakeAwayPrice = null;
        boolean modelGoodsSkusSizeInt0 = false;
        int modelGoodsSkusSizeInt0ViewGONEViewVISIBLE = 0;
        java.lang.String modelRebate = null;
        java.lang.String mboundView4AndroidStringPerRebateModelRebate = null;
        cn.com.zalvara.module_shop.net.GoodEntity.ActivityGoodsVo modelActivityGoodsVoList0 = null;
        int modelActivityGoodsVoList0PerSize = 0;
        java.lang.String modelActivityGoodsVoList0Rebate = null;
        java.lang.String mboundView4AndroidStringPerSizeModelActivityGoodsVoList0 = null;
        java.lang.String modelActivityGoodsVoListIsEmptyText = null;

        // With a null model the locals keep their defaults. For example, storage 0.0 makes
        // btnSearch VISIBLE and disables ivCart, inCartCount 0 hides ivCartMinus and tvNum, and
        // zero SKUs hide btnSpeci.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.annex
                    modelAnnex = model.getAnnex();
                    // read model.goodsSkus
                    modelGoodsSkus = model.getGoodsSkus();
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

                // read BindingTool.imgUrlsTakeFirst(model.annex)
                bindingToolImgUrlsTakeFirstModelAnnex = cn.com.zalvara.module_shop.utils.BindingTool.imgUrlsTakeFirst(modelAnnex);
                // read model.storage == 0
                modelStorageInt0 = modelStorage == 0.0;
                // read BindingTool.fmt2f(model.unitPrice)
                bindingToolFmt2fModelUnitPrice = cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(modelUnitPrice);
                // read tvSales.getResources().getString(R.string.sales_count, model.salesCount)
                tvSalesAndroidStringSalesCountModelSalesCount = this.tvSales.getResources().getString(R.string.sales_count, modelSalesCount);
                // read model.inCartCount == 0
                modelInCartCountInt0 = modelInCartCount == 0;
                // read "" + model.inCartCount
                javaLangStringModelInCartCount = "" + modelInCartCount;
                // read BindingTool.fmt2f(model.takeAwayPrice)
                bindingToolFmt2fModelTakeAwayPrice = cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(modelTakeAwayPrice);

            if ((dirtyFlags & 0x3L) != 0) {
                if(modelStorageInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelInCartCountInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read model.goodsSkus.size()
                modelGoodsSkusSize = (modelGoodsSkus != null) ? modelGoodsSkus.size() : 0;
                // read model.activityGoodsVoList.isEmpty()
                modelActivityGoodsVoListIsEmpty = (modelActivityGoodsVoList != null) ? modelActivityGoodsVoList.isEmpty() : false;

            // Chooses a single text branch, 0x200 for an empty activity list and 0x100 otherwise,
            // so only one string resource is formatted per pass.
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelActivityGoodsVoListIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read model.storage == 0 ? View.VISIBLE : View.GONE
                modelStorageInt0ViewVISIBLEViewGONE = modelStorageInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read !(model.storage == 0)
                modelStorageInt0Not = !modelStorageInt0;
                // read "\u00a5" + BindingTool.fmt2f(model.unitPrice)
                javaLangStringBindingToolFmt2fModelUnitPrice = "\u00A5" + bindingToolFmt2fModelUnitPrice;
                // read model.inCartCount == 0 ? View.INVISIBLE : View.VISIBLE
                modelInCartCountInt0ViewINVISIBLEViewVISIBLE = modelInCartCountInt0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                // read BindingTool.priceDisplay(BindingTool.fmt2f(model.takeAwayPrice))
                bindingToolPriceDisplayModelTakeAwayPrice = cn.com.zalvara.module_shop.utils.BindingTool.priceDisplay(bindingToolFmt2fModelTakeAwayPrice);
                // read model.goodsSkus.size() == 0
                modelGoodsSkusSizeInt0 = modelGoodsSkusSize == 0;

            if ((dirtyFlags & 0x3L) != 0) {
                if(modelGoodsSkusSizeInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read model.goodsSkus.size() == 0 ? View.GONE : View.VISIBLE
                modelGoodsSkusSizeInt0ViewGONEViewVISIBLE = modelGoodsSkusSizeInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Reads model.rebate only on this branch. The rebate is formatted into per_rebate, so an
        // empty activity list shows the entry's own rebate.
        if ((dirtyFlags & 0x200L) != 0) {

                if (model != null) {
                    // read model.rebate
                    modelRebate = model.getRebate();
                }

                // read mboundView4.getResources().getString(R.string.per_rebate, model.rebate)
                mboundView4AndroidStringPerRebateModelRebate = this.mboundView4.getResources().getString(R.string.per_rebate, modelRebate);
        }
        // This branch also runs when the list is null, because a null list counts as not empty. In
        // that case the null checks leave the rebate null and perSize 0 for per_size. When the
        // list is not null here it is non-empty, so get(0) has an element.
        if ((dirtyFlags & 0x100L) != 0) {

                if (modelActivityGoodsVoList != null) {
                    // read model.activityGoodsVoList.get(0)
                    modelActivityGoodsVoList0 = modelActivityGoodsVoList.get(0);
                }

                // For example, a first activity with rebate "8" and perSize 2 formats per_size
                // with ("8", 2).
                if (modelActivityGoodsVoList0 != null) {
                    // read model.activityGoodsVoList.get(0).perSize
                    modelActivityGoodsVoList0PerSize = modelActivityGoodsVoList0.getPerSize();
                    // read model.activityGoodsVoList.get(0).rebate
                    modelActivityGoodsVoList0Rebate = modelActivityGoodsVoList0.getRebate();
                }

                // read mboundView4.getResources().getString(R.string.per_size, rebate, perSize)
                mboundView4AndroidStringPerSizeModelActivityGoodsVoList0 = this.mboundView4.getResources().getString(R.string.per_size, modelActivityGoodsVoList0Rebate, modelActivityGoodsVoList0PerSize);
        }

        // Picks one of the two strings built above; the other one is still null at this point.
        if ((dirtyFlags & 0x3L) != 0) {

                // read model.activityGoodsVoList.isEmpty() ? per_rebate : per_size
                modelActivityGoodsVoListIsEmptyText = modelActivityGoodsVoListIsEmpty ? mboundView4AndroidStringPerRebateModelRebate : mboundView4AndroidStringPerSizeModelActivityGoodsVoList0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Stock drives two views in opposite ways. With storage 0.0, btnSearch is VISIBLE and
            // ivCart is disabled; with storage 3.0, btnSearch is GONE and ivCart is enabled.
            this.btnSearch.setVisibility(modelStorageInt0ViewVISIBLEViewGONE);
            this.btnSpeci.setVisibility(modelGoodsSkusSizeInt0ViewGONEViewVISIBLE);
            this.ivCart.setEnabled(modelStorageInt0Not);
            // ivCartMinus and tvNum share one visibility value. INVISIBLE keeps their layout space
            // when the count is 0, so the row does not shift when items are added.
            this.ivCartMinus.setVisibility(modelInCartCountInt0ViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelActivityGoodsVoListIsEmptyText);
            // Loads the first URL that imgUrlsTakeFirst takes from annex into siv; the third
            // argument is passed as null.
            cn.com.zalvara.lib_service.utils.BindingAptKt.display(this.siv, bindingToolImgUrlsTakeFirstModelAnnex, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, javaLangStringModelInCartCount);
            this.tvNum.setVisibility(modelInCartCountInt0ViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutPrice, bindingToolPriceDisplayModelTakeAwayPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, tvSalesAndroidStringSalesCountModelSalesCount);
            // Shows unitPrice formatted by fmt2f with the U+00A5 sign prefixed, while tvOutPrice
            // gets takeAwayPrice passed through fmt2f and then priceDisplay.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorePrice, javaLangStringBindingToolFmt2fModelUnitPrice);
        }
        // Only invalidateAll sets 0x2, so the strike-through is applied on the first bind and on
        // full refreshes, not on setModel alone.
        if ((dirtyFlags & 0x2L) != 0) {

            cn.com.zalvara.lib_service.utils.BindingAptKt.showLineThrough(this.tvStorePrice, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
