/*
 * Binds a CreateOrderGoodReq to an order-confirmation row: image, name, attribute text, count and
 * formatted total. setModel or invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings clears the flags under a lock, reads the model and writes every view in one
 * pass.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;

public class ItemConfirmGoodLayoutBindingImpl extends ItemConfirmGoodLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id-only views, mapBindings fills every slot from tagged bound
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemConfirmGoodLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, then siv, tvName, tvAttr, tvPrice and tvNum at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemConfirmGoodLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes differ from the argument order; for example, tvNum comes from slot 5 but is
        // the fourth view argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.siv.setTag(null);
        this.tvAttr.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh bit. It is tested through the same 0x3 mask as a model change, so
                // both rewrite every view.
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
        // Only BR.model is recognised; for other ids the method returns false and nothing changes.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((cn.com.zalvara.module_shop.net.CreateOrderGoodReq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.zalvara.module_shop.net.CreateOrderGoodReq Model) {
        // Stores the model first and then raises 0x1, so the queued rebind sees the new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so the method always returns false.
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
        cn.com.zalvara.module_shop.net.CreateOrderGoodReq model = mModel;
        java.lang.String modelIcon = null;
        int modelCount = 0;
        java.lang.String modelFormat = null;
        double modelTotalAmount = 0;
        android.text.SpannableString priceDisplayModelTotalAmountStr = null;
        java.lang.String modelGoodName = null;
        java.lang.String imgUrlsTakeFirstModelIcon = null;
        java.lang.String tvNumAndroidStringGoodsNumberModelCount = null;
        java.lang.String tvAttrAndroidStringAttrModelFormat = null;

        // With a null model, count 0, format null and totalAmount 0 are still formatted and
        // written, so the row is cleared to defaults.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.good_name
                    modelGoodName = model.getGood_name();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.count
                    modelCount = model.getCount();
                    // read model.format
                    modelFormat = model.getFormat();
                    // read model.totalAmount
                    modelTotalAmount = model.getTotalAmount();
                }

                // read BindingTool.imgUrlsTakeFirst(model.icon)
                imgUrlsTakeFirstModelIcon = cn.com.zalvara.module_shop.utils.BindingTool.imgUrlsTakeFirst(modelIcon);
                // read tvNum.getResources().getString(R.string.goods_number, model.count)
                tvNumAndroidStringGoodsNumberModelCount = tvNum.getResources().getString(R.string.goods_number, modelCount);
                // read tvAttr.getResources().getString(R.string.attr, model.format)
                tvAttrAndroidStringAttrModelFormat = tvAttr.getResources().getString(R.string.attr, modelFormat);
                // read BindingTool.priceDisplay(BindingTool.fmt2f(model.totalAmount))
                priceDisplayModelTotalAmountStr = cn.com.zalvara.module_shop.utils.BindingTool.priceDisplay(cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(modelTotalAmount));
        }
        // A single mask controls all five view writes, so each set or refresh updates the whole
        // row.
        if ((dirtyFlags & 0x3L) != 0) {

            cn.com.zalvara.lib_service.utils.BindingAptKt.display(this.siv, imgUrlsTakeFirstModelIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttr, tvAttrAndroidStringAttrModelFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelGoodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, tvNumAndroidStringGoodsNumberModelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceDisplayModelTotalAmountStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
