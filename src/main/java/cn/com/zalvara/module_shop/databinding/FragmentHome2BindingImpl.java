/*
 * Concrete binding for the home screen: it finds its views, keeps the location label in step with
 * the stored value in mSp, and wires four search controls. The constructor maps the tree into a
 * 15-slot array, hands most slots to FragmentHome2Binding, keeps two extra views, creates four
 * click listeners and calls invalidateAll. Setters raise bits in mDirtyFlags (0x1 for mSp, 0x2 for
 * the view model, 0x4 for a full refresh). executeBindings clears the bits under the lock and
 * applies only the work they select. _internalCallbackOnClick reads the current HomeViewModel at
 * click time and starts a search when one is set.
 */
package cn.com.zalvara.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;

public class FragmentHome2BindingImpl extends FragmentHome2Binding implements cn.com.zalvara.module_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 6 to 14; slots 0 to 5 have no entry here, and the constructor
        // reads them as dcl, tvLocation, rlSearch, btnSearch, mboundView4 and mboundView5.
        sViewsWithIds.put(R.id.rl, 6);
        sViewsWithIds.put(R.id.fl_msg, 7);
        sViewsWithIds.put(R.id.cl, 8);
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.ctl, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.magic_indicator, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    // views
    @Nullable
    private final android.widget.RelativeLayout mboundView4;
    @Nullable
    private final com.google.android.material.button.MaterialButton mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): sp
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentHome2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 sizes the array for slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHome2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up registers no observed fields; onFieldChange returns false for every
        // input.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (cn.com.zalvara.module_shop.widget.DragContainerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Clears the tags on the six views from slots 0 to 5, then tags the root with this
        // binding.
        this.btnSearch.setTag(null);
        this.dcl.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.rlSearch.setTag(null);
        this.tvLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 4);
        mCallback9 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 3);
        mCallback7 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 1);
        mCallback8 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 2);
        // Sets 0x4, so the first pass both attaches the listeners and fills the location text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any bit remains, such as 0x1 after setSp and before the next pass.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two handled here.
        boolean variableSet = true;
        if (BR.sp == variableId) {
            setSp((cn.com.zalvara.lib_common.utils.SpUtil) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.com.zalvara.module_shop.ui.vm.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSp(@Nullable cn.com.zalvara.lib_common.utils.SpUtil Sp) {
        // Raises 0x1; the next pass sees 0x1 & 0x5 non-zero and refreshes the location text, while
        // 0x1 & 0x4 = 0 leaves the listeners alone.
        this.mSp = Sp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sp);
        super.requestRebind();
    }
    public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.HomeViewModel ViewModel) {
        // Raises 0x2. Since 0x2 & 0x5 and 0x2 & 0x4 are both 0, the rebind changes no view; the
        // new model is picked up when the click handlers read mViewModel.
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
        synchronized(this) {
            // Copies and clears the bits under the lock the setters use, so a bit raised after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String spGetStringCurrentAddressDetailKeyEmpty = null;
        cn.com.zalvara.lib_common.utils.SpUtil sp = mSp;
        cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel = mViewModel;

        // Mask 0x5 selects the mSp bit or the full-refresh bit: 0x4 on the first pass and 0x1
        // after setSp both enter this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // When mSp is null the string stays null, and tvLocation is given null below.
                if (sp != null) {
                    // read sp.getString("current_address_detail_key", "")
                    spGetStringCurrentAddressDetailKeyEmpty = sp.getString("current_address_detail_key", "");
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh reattaches listeners; the listeners are fixed objects, so
            // attaching them once is enough.
            this.btnSearch.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback10);
            this.rlSearch.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same 0x5 mask as the read above, so the text is set exactly when the string
            // was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, spGetStringCurrentAddressDetailKeyEmpty);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four cases do the same work: cases 4 and 3 come from mboundView5 and mboundView4,
        // case 1 from rlSearch and case 2 from btnSearch.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model set, the click is ignored instead of throwing.
                if (viewModelJavaLangObjectNull) {


                    // Passes the root view's context to startSearch.
                    viewModel.startSearch(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startSearch(getRoot().getContext());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Same action, reached from rlSearch.
                    viewModel.startSearch(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Same action, reached from btnSearch.
                    viewModel.startSearch(getRoot().getContext());
                }
                break;
            }
        }
    }
}
