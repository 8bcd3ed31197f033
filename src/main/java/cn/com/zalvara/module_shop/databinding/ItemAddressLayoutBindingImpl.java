/*
 * Fills an address row from one AddressEntity. setModel stores the entity, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings takes both bits under the lock,
 * reads the entity's name, phone number, area, address and default flag, and writes four texts and
 * one visibility. The entity is read once per pass and not observed, so edits inside an entity
 * already set appear only after setModel or invalidateAll runs again.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.utils.BindingTool;

/**
 * Shows one AddressEntity: name and phone on the first line with the default tag, then the area
 * and the detailed address. All views are found by tag.
 */
public class ItemAddressLayoutBindingImpl extends ItemAddressLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAddressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots, all found by tag because sViewsWithIds is null. The parent
        // constructor receives slots 4, 3, 5 and 1 in its parameter order, and the slot 2 text
        // stays private here as mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAddressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDef.setTag(null);
        this.tvDetail.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the 0x3 mask in executeBindings catches it as well
                // as a new model.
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
            setModel((cn.com.zalvara.module_shop.net.AddressEntity) variable);
        }
        else {
            // Any id other than BR.model returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.zalvara.module_shop.net.AddressEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            // A null entity still sets the bit, so the next pass clears all four texts and hides
            // the default tag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered, so no change is mapped to a flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.zalvara.module_shop.net.AddressEntity model = mModel;
        java.lang.String modelName = null;
        java.lang.String modelPhoneNumber = null;
        java.lang.String modelArea = null;
        java.lang.String modelAddress = null;
        // Without a model the default tag stays hidden.
        int tvDefVisibility = android.view.View.GONE;

        // Reads and writes share the 0x3 mask, so every pass that reads the entity writes all five
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelName = model.getName();
                    modelPhoneNumber = model.getPhoneNumber();
                    modelArea = model.getArea();
                    modelAddress = model.getAddress();
                    // Only ifDefault "1" shows the tag.
                    tvDefVisibility = BindingTool.showIfDefault(model.getIfDefault());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null fields pass through as null text. For example, a model with a null area empties
            // tvAddress while the other views still update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelArea);
            this.tvDef.setVisibility(tvDefVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, modelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
