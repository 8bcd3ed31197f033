/*
 * Concrete binding for the category screen: it finds its views, wires click handling and tracks
 * pending work in a dirty-flag bitmask. The constructor maps the view tree into a 14-slot array,
 * passes most slots up to FragmentCategoryBinding and keeps three more views locally. It then
 * creates two click listeners and calls invalidateAll, which sets flag 0x4 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and attaches the listeners when 0x4
 * was set. _internalCallbackOnClick branches on the number each listener was created with; it
 * reads the current CategoryViewModel at that moment and, if one is present, starts a search.
 */
package cn.com.zalvara.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding implements cn.com.zalvara.module_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 13 of the bindings array; slots 0 to 3 have no entry here,
        // and the constructor reads them as the root, mboundView1, btnSearch and mboundView3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.recycler_view_left, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view_right, 9);
        sViewsWithIds.put(R.id.refresh_footer, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
        sViewsWithIds.put(R.id.tv_cart, 12);
        sViewsWithIds.put(R.id.mb, 13);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): cartViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 sizes the array for slots 0 through 13, the highest index the constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed up registers no observed fields; onFieldChange below returns false for every
     * input.
     */
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags on the views taken from slots 0 to 3, then tags the root with this
        // binding.
        this.btnSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 2);
        mCallback26 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 1);
        // Sets only 0x4, so the first executeBindings pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the full-refresh
                // bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any bit remains, for example 0x2 after setViewModel and before
                // executeBindings runs.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two handled here, so a caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.cartViewModel == variableId) {
            setCartViewModel((cn.com.zalvara.module_shop.ui.vm.CartViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.com.zalvara.module_shop.ui.vm.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.CartViewModel CartViewModel) {
        // Only stores the value; no flag is set and no rebind is requested.
        this.mCartViewModel = CartViewModel;
    }
    public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.CategoryViewModel ViewModel) {
        // Sets flag 0x2 and schedules a rebind. Because 0x2 & 0x4 is 0, that pass leaves the
        // listeners alone, and the new model still takes effect because the click handlers read
        // mViewModel when a click happens.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a bit raised after
        // this point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.zalvara.module_shop.ui.vm.CategoryViewModel viewModel = mViewModel;
        // Runs after invalidateAll: 0x4 & 0x4 is non-zero. A later setViewModel alone gives 0x2 &
        // 0x4 = 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSearch.setOnClickListener(mCallback27);
            this.mboundView1.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 is the number given to the btnSearch listener and case 1 the one given to the
        // mboundView1 listener; both branches do the same work.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.CategoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model set, the click does nothing instead of throwing.
                if (viewModelJavaLangObjectNull) {



                    // Passes the root view's context, so the search starts from the context this
                    // layout was inflated with.
                    viewModel.startSearch(getRoot().getContext());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.CategoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Same action as case 2, reached by tapping mboundView1 instead of btnSearch.
                    viewModel.startSearch(getRoot().getContext());
                }
                break;
            }
        }
    }
}
