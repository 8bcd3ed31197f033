/*
 * Binds the login screen's views and observes its included title. mapBindings fills nine slots,
 * the private constructor passes them to the superclass in that class's parameter order, and the
 * title becomes local field 0. No variables exist, so executeBindings only clears the synchronized
 * dirty flags and runs the title's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into the title, which keeps the nested binding consistent with
 * this one.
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

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 9 slots: root 0, the title include 1, then the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Places view_title at slot 1 under the root at slot 0, so bindings[1] is a
        // ViewTitleBinding.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{cn.com.zalvara.lib_common.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        // Phone and code inputs, the count-down control and the button take slots 2 to 5; the
        // agreement views take 6 to 8.
        sViewsWithIds.put(R.id.ed_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.cdtv, 4);
        sViewsWithIds.put(R.id.btn, 5);
        sViewsWithIds.put(R.id.dialog_login_checkbtn, 6);
        sViewsWithIds.put(R.id.dialog_login_agree_text, 7);
        sViewsWithIds.put(R.id.dialog_login_protocol_text, 8);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 matches the IncludedLayouts size; slot 8, dialog_login_protocol_text, is the highest
        // index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the title include, local field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (cn.com.zalvara.module_shop.widget.CountDownTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title as a child binding so that it rebinds under this one.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit in favour of 0x2; the title is invalidated
                // on the next line.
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
        // Pending work in the title also counts as pending here.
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
        // Forwards the owner so any lifecycle-aware data in the title uses the same lifecycle.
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
        // Only BR._all sets bit 0x1; other field ids return false. Example: flags of 0 become 0x1.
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
            // Flags are cleared before the title executes, so a change raised during the pass sets
            // a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
