/*
 * Concrete binding for the address add/edit layout. The static tables tell mapBindings which slot
 * of a nine-slot array each view lands in, and the constructor casts those slots into the parent's
 * fields. Because the layout declares no variables, the dirty-flag methods only pass invalidation,
 * pending checks, lifecycle and execution through to the included title bar.
 */
package cn.com.zalvara.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.lib_common.R;
import cn.com.zalvara.module_shop.BR;

public class ActivityAddressAddEditBindingImpl extends ActivityAddressAddEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: root 0, included title 1, and the views with ids 2 to 8. The include's
        // layout id comes from lib_common's R, imported above.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        // These slot numbers must match the casts in the private constructor; for example, btn is
        // slot 8 and is cast to MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.et_receiver, 2);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.et_receiver_phone, 3);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.ll_area, 4);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.tv_receiver_area, 5);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.et_receiver_address, 6);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.cb, 7);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.btn, 8);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityAddressAddEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddressAddEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the included viewTitle, which is local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the layout put on the root; setRootTag then marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        // Registers the include as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (null, since there are no variables) so hasPendingBindings reports
                // work and the next pass runs; the include is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the title bar counts.
        if (viewTitle.hasPendingBindings()) {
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
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((cn.com.zalvara.lib_common.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(cn.com.zalvara.lib_common.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        // Only a whole-object change (_all) of the title binding sets flag 0 and asks for a
        // rebind; any other field id returns false.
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
            // Flags are cleared under the lock before any work, so a change that arrives during
            // the pass marks the binding for the next pass.
            mDirtyFlags = 0;
        }
        // The only work is running the title bar's own pending bindings.
        executeBindingsOn(viewTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
