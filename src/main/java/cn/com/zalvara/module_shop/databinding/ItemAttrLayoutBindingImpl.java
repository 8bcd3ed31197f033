/*
 * Writes a MapData's name and value into the two text views of an attribute row. setModel stores
 * the entity, sets bit 0x1 and requests a rebind, while invalidateAll sets the full-rebind bit
 * 0x2. executeBindings takes and clears both bits under the lock, then reads the entity once and
 * sets both texts. The entity is not observed, so edits to it after it is set show up only after
 * another setModel or invalidateAll.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;

/**
 * Slot 0 is the root, slot 1 the name and slot 2 the value, all found by tag.
 */
public class ItemAttrLayoutBindingImpl extends ItemAttrLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAttrLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots, all found by tag because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAttrLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed sources and no public views, so the parent gets only the count 0.
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; executeBindings treats it the same as a new model
                // through the 0x3 mask.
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
            setModel((cn.com.zalvara.module_shop.net.MapData) variable);
        }
        else {
            // Only BR.model is accepted; other ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.zalvara.module_shop.net.MapData Model) {
        this.mModel = Model;
        synchronized(this) {
            // A null model still sets the bit, so the next pass empties both texts.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setModel during the pass waits for the next
        // pass.
        cn.com.zalvara.module_shop.net.MapData model = mModel;
        java.lang.String modelName = null;
        java.lang.String modelValue = null;

        // For example, after setModel(x) dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // getters run and both texts are set.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelName = model.getName();
                    modelValue = model.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
