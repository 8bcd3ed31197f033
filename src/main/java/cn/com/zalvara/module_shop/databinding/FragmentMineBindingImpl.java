/*
 * Binds the profile layout to a UserInfoEntity: the nickname, the avatar and the shared visibility
 * of the logout and quit rows all come from BindingTool helpers applied to the entity. The
 * included title layout is a child binding. Invalidation, pending checks, the lifecycle owner and
 * each binding pass are all forwarded to viewTitle, which is also watched as observed field 0. The
 * bits are 0x1 for a change reported by the title binding, 0x2 for userInfo and 0x4 for a full
 * invalidation.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the bindings array. The view_title include sits inside the view at
        // slot 0, and its binding is stored in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {5},
            new int[] {cn.com.zalvara.lib_common.R.layout.view_title});
        // Slots 6 to 11 come from these ids. Slots 1 to 4 are the avatar, nickname, quit and
        // logout views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl, 6);
        sViewsWithIds.put(R.id.tv_order, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.tv_user_agreement, 9);
        sViewsWithIds.put(R.id.tv_privacy, 10);
        sViewsWithIds.put(R.id.tv_service, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat boundLayout;
    /**
     * The slot 2 nickname view has no public field in the base class, so it is kept here for
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView tvNickname;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the included title binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[5]
            );
        this.boundLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.boundLayout.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.siv.setTag(null);
        this.tvLogout.setTag(null);
        this.tvQuit.setTag(null);
        // Attaches the included binding to this one as its container.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit 0x4 and also invalidates the title binding, so
                // both layouts rebind together.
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
        // Pending work in the included title binding counts too, even when this binding has none.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((cn.com.zalvara.lib_service.db.UserInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable cn.com.zalvara.lib_service.db.UserInfoEntity UserInfo) {
        this.mUserInfo = UserInfo;
        // 0x2 falls within the 0x6 mask, so the next bind recomputes every user-derived value.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner.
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
        switch (fieldId) {
            // A whole-object change in the title binding sets 0x1. That bit is outside the 0x6
            // mask, so the next pass only runs the title binding.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        java.lang.String userInfoAvatar = null;
        int userInfoIsQuitTvQuitAndroidVisibilityTvLogoutAndroidVisibility = 0;
        java.lang.String userInfoNickname = null;
        cn.com.zalvara.lib_service.db.UserInfoEntity userInfo = mUserInfo;

        // 0x6 is 0x4 | 0x2, so after a full invalidation or a new userInfo all three helpers run.
        // Each helper receives userInfo even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {

                // showUserAvatar(userInfo)
                userInfoAvatar = cn.com.zalvara.module_shop.utils.BindingTool.showUserAvatar(userInfo);
                // showQuit(userInfo)
                userInfoIsQuitTvQuitAndroidVisibilityTvLogoutAndroidVisibility = cn.com.zalvara.module_shop.utils.BindingTool.showQuit(userInfo);
                // showUserNickname(userInfo)
                userInfoNickname = cn.com.zalvara.module_shop.utils.BindingTool.showUserNickname(userInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userInfoNickname);
            cn.com.zalvara.lib_service.utils.BindingAptKt.display(this.siv, userInfoAvatar, null);
            // One visibility value from showQuit drives both tvLogout and tvQuit, so the two rows
            // are always shown or hidden together.
            this.tvLogout.setVisibility(userInfoIsQuitTvQuitAndroidVisibilityTvLogoutAndroidVisibility);
            this.tvQuit.setVisibility(userInfoIsQuitTvQuitAndroidVisibilityTvLogoutAndroidVisibility);
        }
        // Runs the title binding's pending work after this layout's own views, on every pass.
        executeBindingsOn(viewTitle);
    }
}
