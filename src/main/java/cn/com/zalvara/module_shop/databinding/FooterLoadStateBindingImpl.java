/*
 * Applies a paging LoadState to the footer's loading row and no-more-data text. setLoadState, or
 * setVariable with BR.loadState, stores the state, sets bit 0x1, notifies property observers and
 * requests a rebind. executeBindings later reads and clears the flags under the lock and, when
 * either known bit is set, writes both visibilities from BindingTool's results. invalidateAll sets
 * bit 0x2 so that the same pass runs with no new state.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.utils.BindingTool;

/**
 * Slot 0 is the root, slot 1 the loading row and slot 2 the no-more-data text; all are found by
 * tag. A null loadState hides both.
 */
public class FooterLoadStateBindingImpl extends FooterLoadStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FooterLoadStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of length 3. With no includes and no id map, the three slots are the views
        // carrying binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FooterLoadStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag and the two child views' tags are cleared after mapping, and setRootTag
        // then records this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass. Right after the constructor it makes the first
                // executeBindings hide both rows, because loadState is still null.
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
        // Only BR.loadState is accepted. The cast assumes the caller passes a LoadState or null.
        if (BR.loadState == variableId) {
            setLoadState((androidx.paging.LoadState) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadState(@Nullable androidx.paging.LoadState LoadState) {
        this.mLoadState = LoadState;
        synchronized(this) {
            // Bit 0x1 marks the load state as changed. ORing keeps a pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Lets registered property callbacks react to the new state before the views are rebound.
        notifyPropertyChanged(BR.loadState);
        // Schedules executeBindings instead of updating the views here, so several changes in a
        // row collapse into one pass.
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
            // Reading and resetting the flags under one lock means a bit set concurrently by
            // setLoadState is either seen now or left for the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.paging.LoadState loadState = mLoadState;
        // INVISIBLE is the fallback, so a null state hides both rows while still keeping their
        // space.
        int loadingVisibility = android.view.View.INVISIBLE;
        int noMoreDataVisibility = android.view.View.INVISIBLE;

        // Example: after setLoadState(state) the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // helpers run. After only invalidateAll the flags are 0x2 and the same branch runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // The BindingTool helpers take a non-null state, so null keeps both hidden.
                if (loadState != null) {
                    loadingVisibility = BindingTool.footerShowLoading(loadState);
                    noMoreDataVisibility = BindingTool.footerShowLoadNoMoreData(loadState);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both visibilities are written on every pass where either bit is set, including
            // passes that invalidateAll triggered without a new state.
            this.mboundView1.setVisibility(loadingVisibility);
            this.mboundView2.setVisibility(noMoreDataVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadState
        flag 1 (0x2L): null
    flag mapping end*/
}
