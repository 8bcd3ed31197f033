/*
 * Turns a CartGoodEntity into the row's image and four texts. setModel stores the entity, sets a
 * dirty bit and asks for a rebind. The next executeBindings pass reads annex, name, format, unit
 * price and count, formats them through BindingTool and string resources, and writes them to the
 * five bound views. The shared mDirtyFlags field, guarded by synchronized(this), records what
 * changed between setModel or invalidateAll and that pass, which clears it.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.utils.BindingTool;

/**
 * Slots 1-5 (image, name, spec, price, count) are found by tag; cl and cb by id at 6 and 7. The
 * check state is left to CartAdapter.
 */
public class ItemCartLayoutBindingImpl extends ItemCartLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These are indexes into the array that mapBindings fills, and the private constructor
        // reads slots 6 and 7 from it, so the two places must stay in step.
        sViewsWithIds.put(R.id.cl, 6);
        sViewsWithIds.put(R.id.cb, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemCartLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight views, indexed the way the casts in the private constructor
        // expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCartLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tag served only to find its view, so it is cleared once the view is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the rebind it requests sees all views. It
        // also replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, which drops any pending model bit. Even
                // so, 0x2 alone passes the 0x3 test in executeBindings, so everything is
                // recomputed from the current mModel.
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
        // Any other id returns false, which tells the caller that this layout has no such
        // variable. A value that is not a CartGoodEntity makes the cast throw.
        if (BR.model == variableId) {
            setModel((cn.com.zalvara.module_shop.net.CartGoodEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.zalvara.module_shop.net.CartGoodEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            // This bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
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
            // The flags are copied and zeroed in one locked step. A change that arrives during the
            // pass therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.zalvara.module_shop.net.CartGoodEntity model = mModel;
        java.lang.String modelAnnex = null;
        java.lang.String modelGoodsName = null;
        java.lang.String modelFormat = null;
        double modelUnitPrice = 0.0;
        int modelCount = 0;
        java.lang.String imgUrlsTakeFirstModelAnnex = null;
        java.lang.String mboundView3AndroidStringAttrModelFormat = null;
        android.text.SpannableString priceDisplayModelUnitPrice = null;
        java.lang.String mboundView5AndroidStringGoodsNumberModelCount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stand: null annex, name and format, a price of
                // 0.0 and a count of 0. The row still gets a formatted zero price and a count
                // text.
                if (model != null) {
                    modelAnnex = model.getAnnex();
                    modelGoodsName = model.getGoodsName();
                    modelFormat = model.getFormat();
                    modelUnitPrice = model.getUnitPrice();
                    modelCount = model.getCount();
                }
                imgUrlsTakeFirstModelAnnex = BindingTool.imgUrlsTakeFirst(modelAnnex);
                // Both format strings are read from the resources of the view they go into.
                mboundView3AndroidStringAttrModelFormat = mboundView3.getResources().getString(R.string.attr, modelFormat);
                // The price goes through fmt2f and then priceDisplay, and the resulting
                // SpannableString is set on the view as it is.
                priceDisplayModelUnitPrice = BindingTool.priceDisplay(BindingTool.fmt2f(modelUnitPrice));
                mboundView5AndroidStringGoodsNumberModelCount = mboundView5.getResources().getString(R.string.goods_number, modelCount);
        }
        // The views are written only after every value has been computed, using the same mask, so
        // a pass that recomputes always applies its results.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the first URL that BindingTool takes from the annex, with null as the last
            // argument.
            cn.com.zalvara.lib_service.utils.BindingAptKt.display(this.mboundView1, imgUrlsTakeFirstModelAnnex, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringAttrModelFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, priceDisplayModelUnitPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringGoodsNumberModelCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
