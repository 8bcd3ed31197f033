/*
 * Wires the payment-success layout together with its included title binding. The layout itself
 * binds no data, so all rebind work is passed down to the title. The constructors map a four-entry
 * view array, register the title as a contained binding and invalidate everything. From then on,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then forward to viewTitle. A whole-object change reported for local field 0 sets bit
 * 0x1 and asks for a rebind.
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

public class ActivitySuccessfulPaymentBindingImpl extends ActivitySuccessfulPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 slots: root 0, the title include 1, tv_order 2 and tv_home 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Tells mapBindings that the root (index 0) holds one include tagged view_title. Its
        // binding goes into bindings[1] and is inflated from the common module's view_title
        // layout.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{cn.com.zalvara.lib_common.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order, 2);
        sViewsWithIds.put(R.id.tv_home, 3);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivitySuccessfulPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 entries. tv_order fills slot 2 and tv_home slot 3, which is why tvHome
        // is passed bindings[3] below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessfulPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the title include, local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the title's container, so a rebind the title requests is routed
        // through this binding.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the whole-layout bit 0x2, which replaces any pending 0x1. Invalidating
                // the title next covers whatever that bit stood for.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title too, so it is redrawn together with this layout.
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
        // Pending work in the title also counts, so callers that wait on this binding also wait
        // for the title.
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
        // Forwarding keeps the title's lifecycle-aware observers tied to the same owner as this
        // layout.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on local field 0 being the title binding. Any other id falls
                // through and returns false.
                return onChangeViewTitle((cn.com.zalvara.lib_common.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(cn.com.zalvara.lib_common.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind.
        // Any other field id returns false and triggers nothing.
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
        // Runs the title's pending bindings now, after this binding's own flags are cleared, so
        // the title updates in the same pass.
        executeBindingsOn(viewTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
