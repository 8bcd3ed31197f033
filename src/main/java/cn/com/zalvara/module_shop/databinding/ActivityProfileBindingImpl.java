/*
 * Fills the profile screen from a UserInfoEntity: the avatar through BindingTool.showUserAvatar
 * and BindingAptKt.display, and the nickname and phone EditTexts through setText. setModel ORs bit
 * 0x2 into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the
 * lock, writes the three views when bit 0x2 or 0x4 is set, and then runs the title include's
 * bindings. A change in the include (bit 0x1) only makes the include rebind.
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

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 7 slots: root 0, siv 1, et_nickname 2 and et_phone 3 (bound, found by tag), the title
        // include 4, then rl_avatar 5 and btn 6 found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{4}, new int[]{cn.com.zalvara.lib_common.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_avatar, 5);
        sViewsWithIds.put(R.id.btn, 6);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot indexes in the array match those listed in the static block, and the casts in
        // the next constructor depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: viewTitle, local field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[4]
            );
        // Clears the layout tags of the four views bound here, the root included.
        this.etNickname.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.siv.setTag(null);
        // Makes viewTitle a child, so a rebind that it requests goes through this binding.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and lies in the mask 0x6 that executeBindings checks.
                mDirtyFlags = 0x4L;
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
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((cn.com.zalvara.lib_service.db.UserInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.zalvara.lib_service.db.UserInfoEntity Model) {
        this.mModel = Model;
        synchronized(this) {
            // For example, flags of 0 become 0x2; 0x2 & 0x6 is non-zero, so the next pass rewrites
            // the avatar and both fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules the pass, so several setModel calls made before it runs end in one
        // executeBindings with the last model.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner.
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
        // 0x1 is outside the mask 0x6, so a change in the include leads to a pass that only runs
        // the include.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any bits set during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on a local copy, so the whole pass uses one model even if setModel runs meanwhile.
        cn.com.zalvara.lib_service.db.UserInfoEntity model = mModel;
        java.lang.String bindingToolShowUserAvatarModel = null;
        java.lang.String modelNickName = null;
        java.lang.String modelPhoneNumber = null;

        // 0x6: model set (0x2) or full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // read BindingTool.showUserAvatar(model); "" when there is no user or no avatar
                bindingToolShowUserAvatarModel = cn.com.zalvara.module_shop.utils.BindingTool.showUserAvatar(model);
                // With a null model, nickname and phone stay null, so setText empties both fields.
                if (model != null) {
                    // read model.nickName
                    modelNickName = model.getNickName();
                    // read model.phoneNumber
                    modelPhoneNumber = model.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Within this branch the avatar is written even for a null model; the third argument
            // to display is null.
            cn.com.zalvara.lib_service.utils.BindingAptKt.display(this.siv, bindingToolShowUserAvatarModel, null);
            // Binding runs one way: these calls replace whatever the user typed each time the
            // model is set or everything is invalidated, and nothing here copies edits back to the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickname, modelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, modelPhoneNumber);
        }
        // Runs the include's bindings after this layout's on every pass.
        executeBindingsOn(viewTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
