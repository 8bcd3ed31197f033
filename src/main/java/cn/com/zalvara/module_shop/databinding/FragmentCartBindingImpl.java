/*
 * Keeps the cart screen's check box, buttons and total text in step with its view model.
 * setViewModel, invalidateAll and the LiveData observers (through onFieldChange) set bits in
 * mDirtyFlags under the instance lock, and each of them leads to a rebind request. executeBindings
 * then takes the bits, reads only the sources whose bits are set and writes only the matching
 * views. Each pass re-registers the LiveData it reads, so swapping the view model moves the
 * observers to the new sources. The included title binding is invalidated, checked for pending
 * work, given the lifecycle owner and rebound along with this one.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.utils.BindingTool;

/**
 * Observes three LiveData of the cart view model: allSelectLiveData checks cbAll, edit swaps btn
 * for btnDel, and totalPriceLiveData fills the total text.
 */
public class FragmentCartBindingImpl extends FragmentCartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 slots: root 0, the view_title include 1 (a child of the root), tagged views 2-5, and
        // the refresh layout and list found by id at 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"view_title"},
            new int[] {1},
            new int[] {cn.com.zalvara.lib_common.R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an 8-entry array whose indexes match sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its view type, so a slot
        // number changed on one side must also change on the other.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 viewTitle, 1 allSelectLiveData, 2 edit, 3 totalPriceLiveData.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[1]
            );
        // These lines clear the tags that mapBindings used to find these views, which leaves the
        // tags free for other use.
        this.btn.setTag(null);
        this.btnDel.setTag(null);
        this.cbAll.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the parent of the included title binding, which is rebound at the end
        // of each pass.
        setContainedBinding(this.viewTitle);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // The first pass writes all views. A binding with no view model yet therefore shows an
        // unchecked box, btn visible, btnDel gone and a total formatted from 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in all three masks of executeBindings (0x32, 0x34, 0x38), so every view
                // group updates. Assigning instead of OR-ing loses nothing, because that pass
                // covers any other pending bit.
                mDirtyFlags = 0x20L;
        }
        // The title binding keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the title counts too, since executeBindings rebinds it.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.zalvara.module_shop.ui.vm.CartViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.CartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in all three masks, so a new model, or null, refreshes the box, the
            // buttons and the total. It also moves the three LiveData observers to the new
            // sources.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title gets the same owner, so its own LiveData observation follows the same
        // lifecycle.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change reported as _all marks the matching flag; other field ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        long flag;
        // For example, edit is local field 2, so a change to it sets 0x4. The next pass then
        // enters only the 0x34 branches and leaves the box and the total untouched.
        switch (localFieldId) {
            case 0 :
                flag = 0x1L;
                break;
            case 1 :
                flag = 0x2L;
                break;
            case 2 :
                flag = 0x4L;
                break;
            case 3 :
                flag = 0x8L;
                break;
            default :
                return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        // A true result makes the base class request a rebind; false leaves the change unhandled.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step matters: a change during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.zalvara.module_shop.ui.vm.CartViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllSelectLiveData = null;
        java.lang.Boolean viewModelAllSelectLiveDataValue = null;
        boolean cbAllChecked = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEdit = null;
        java.lang.Boolean viewModelEditValue = null;
        int btnVisibility = android.view.View.VISIBLE;
        int btnDelVisibility = android.view.View.GONE;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelTotalPriceLiveData = null;
        java.lang.Double viewModelTotalPriceLiveDataValue = null;
        android.text.SpannableString mboundView2Text = null;

        // 0x32: allSelectLiveData changed, a new view model, or a full rebind.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelAllSelectLiveData = viewModel.getAllSelectLiveData();
                }
                // Registration runs even with a null LiveData, so slot 1 drops the source it
                // observed for a previous model.
                updateLiveDataRegistration(1, viewModelAllSelectLiveData);
                if (viewModelAllSelectLiveData != null) {
                    viewModelAllSelectLiveDataValue = viewModelAllSelectLiveData.getValue();
                }
                // safeUnbox maps a null Boolean to false, so an unset value leaves the box
                // unchecked.
                cbAllChecked = safeUnbox(viewModelAllSelectLiveDataValue);
        }
        // 0x34: edit changed. In edit mode only the delete button shows.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelEdit = viewModel.getEdit();
                }
                updateLiveDataRegistration(2, viewModelEdit);
                if (viewModelEdit != null) {
                    viewModelEditValue = viewModelEdit.getValue();
                }
                // For example, edit true gives btn GONE and btnDel VISIBLE; false or null gives
                // the reverse.
                boolean editMode = safeUnbox(viewModelEditValue);
                btnVisibility = editMode ? android.view.View.GONE : android.view.View.VISIBLE;
                btnDelVisibility = editMode ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x38: totalPriceLiveData changed. A null total shows as 0.00.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelTotalPriceLiveData = viewModel.getTotalPriceLiveData();
                }
                updateLiveDataRegistration(3, viewModelTotalPriceLiveData);
                if (viewModelTotalPriceLiveData != null) {
                    viewModelTotalPriceLiveDataValue = viewModelTotalPriceLiveData.getValue();
                }
                // safeUnbox maps a null Double to 0.0. fmt2f formats the number, and priceDisplay
                // turns the string into the SpannableString that gets set.
                mboundView2Text = BindingTool.priceDisplay(BindingTool.fmt2f(safeUnbox(viewModelTotalPriceLiveDataValue)));
        }
        // All writes come after all reads, and each write reuses its read's mask. A view is
        // therefore touched only when its own source, the model or a full rebind is flagged.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAll, cbAllChecked);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.btn.setVisibility(btnVisibility);
            this.btnDel.setVisibility(btnDelVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
        }
        // This runs on every pass, whatever bits were set, so the title's pending changes are
        // applied here.
        executeBindingsOn(viewTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): viewModel.allSelectLiveData
        flag 2 (0x4L): viewModel.edit
        flag 3 (0x8L): viewModel.totalPriceLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
