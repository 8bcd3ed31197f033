/*
 * Binds the member layout to a VIPViewModel by showing the price held in its vipData LiveData in
 * the price text view. Setting the view model or a change in vipData sets a dirty bit and
 * schedules a rebind. executeBindings then re-reads viewModel.getVipData(), registers it as
 * observed field 0 and writes getValue().getPrice() into the view, using null when any step is
 * missing. The bits are 0x1 for a vipData change, 0x4 for the view model and 0x8 for a full
 * invalidation; setting a CartViewModel changes no bit.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;

public class FragmentMemberBindingImpl extends FragmentMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 come from these ids. Slot 0 is the root LinearLayout and slot 1 is the
        // price view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.vipfuwu, 4);
        sViewsWithIds.put(R.id.btn, 5);
        sViewsWithIds.put(R.id.banner1, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the vipData LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        this.boundLayout.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Dispatches by BR id and returns false for any id this layout does not declare.
        if (BR.cartViewModel == variableId) {
            setCartViewModel((cn.com.zalvara.module_shop.ui.vm.CartViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.com.zalvara.module_shop.ui.vm.VIPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.CartViewModel CartViewModel) {
        // Only stores the cart view model: it sets no bit and requests no rebind.
        this.mCartViewModel = CartViewModel;
    }
    public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.VIPViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls within the 0xd mask, so the next bind re-reads vipData from the new view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; executeBindings registers it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipData((androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.VIPReq>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVipData(androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.VIPReq> ViewModelVipData, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the price stale. Any other field id
            // returns false and causes no rebind.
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
        java.lang.String viewModelVipDataGetPrice = null;
        cn.com.zalvara.module_shop.ui.vm.VIPViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.VIPReq> viewModelVipData = null;
        cn.com.zalvara.module_shop.net.VIPReq viewModelVipDataValue = null;

        // 0xd is 0x8 | 0x4 | 0x1, so a full invalidation, a new view model or a vipData update all
        // re-read the chain. For example, a LiveData update sets 0x1, and 0x1 & 0xd is non-zero.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.vipData
                    viewModelVipData = viewModel.getVipData();
                }
                // Runs even when viewModelVipData is null, so observed slot 0 always tracks the
                // current view model's LiveData rather than an earlier one.
                updateLiveDataRegistration(0, viewModelVipData);


                if (viewModelVipData != null) {
                    // read viewModel.vipData.getValue()
                    viewModelVipDataValue = viewModelVipData.getValue();
                }


                // A null view model, LiveData or value each leave the price text null.
                if (viewModelVipDataValue != null) {
                    // read viewModel.vipData.getValue().getPrice()
                    viewModelVipDataGetPrice = viewModelVipDataValue.getPrice();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelVipDataGetPrice);
        }
    }
}
