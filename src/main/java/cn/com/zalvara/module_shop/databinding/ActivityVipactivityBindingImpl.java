/*
 * Resolves the membership layout's views and drives its included title binding, which is the only
 * part of this layout with rebind work. The public constructor maps a seven-entry array. The
 * private one casts five views into the public fields, keeps the title in the private mboundView1
 * and registers it as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each handle this binding's flag and then forward to mboundView1.
 */
package cn.com.zalvara.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;

public class ActivityVipactivityBindingImpl extends ActivityVipactivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 7 slots: root 0, the title include 1 (no id, so no public field), then the views found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares one include in the root (index 0): the view_title binding, which goes into
        // bindings[1].
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{cn.com.zalvara.lib_common.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.banner1, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.btn, 6);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final cn.com.zalvara.lib_common.databinding.ViewTitleBinding mboundView1;

    public ActivityVipactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 7. For example, R.id.banner maps to slot 3, so banner receives bindings[3],
        // while vip, passed last below, comes from slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVipactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the title include, local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Held privately because the abstract class has no title field. This is the only reference
        // through which the title is invalidated, bound or given a lifecycle owner.
        this.mboundView1 = (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[1];
        // Registers this binding as the title's container, so rebind requests from the title reach
        // this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the whole-layout bit 0x2 and discards any pending include bit, since
                // mboundView1 is invalidated next.
                mDirtyFlags = 0x2L;
        }
        // The title is invalidated too, so one call refreshes both layouts.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while the title still has work, even if this binding's own
        // flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the title's lifecycle-aware observers the same owner as this layout.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is cast to the title binding. Other ids return false.
                return onChangeViewTitle((cn.com.zalvara.lib_common.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(cn.com.zalvara.lib_common.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true. Any other field id leaves the flags
        // unchanged and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the title's pending bindings after this binding's own flags have been reset, so
        // both update in one pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView1
        flag 1 (0x2L): null
    flag mapping end*/
}
