/*
 * Binds the confirm layout to an AddressViewModel and a CreateOrderViewModel. Setters and LiveData
 * callbacks raise bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed. Depending on whether the
 * address list is empty, it shows either the add-address row or the choose-address row. It fills
 * the address, contact and delivery-fee text, labels and enables the submit button, and forwards
 * two row clicks to the order view model. An included title binding is kept in step through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.lib_common.databinding.ViewTitleBinding;
import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;

/**
 * 确认订单
 *
 */
public class ActivityConfirmBindingImpl extends ActivityConfirmBinding implements cn.com.zalvara.module_shop.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include: view_title sits inside root slot 0, and its binding lands at
     * index 9 of the 18-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {9},
            new int[] {cn.com.zalvara.lib_common.R.layout.view_title});
        // Views with no binding expression are found by id instead; each id maps to the bindings
        // array slot the constructor reads, from 10 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 10);
        sViewsWithIds.put(R.id.tv_add_address, 11);
        sViewsWithIds.put(R.id.iv_right_icon, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.recyclerView_goods, 14);
        sViewsWithIds.put(R.id.tv_pack_fee, 15);
        sViewsWithIds.put(R.id.ll_extra, 16);
        sViewsWithIds.put(R.id.et_extra, 17);
    }
    // views
    @NonNull
    private final ViewTitleBinding mboundView0;
    /**
     * The layout root, slot 0. It has no public field, and only its tag is cleared.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView01;
    /**
     * Row in slot 5 whose clicks reach showPayFunctionPopup through mCallback13.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Row in slot 7 whose clicks reach the view model's call method through mCallback14.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // listeners
    private final View.OnClickListener mCallback13;
    /**
     * Both listeners are created once in the constructor. The source ids 1 and 2 they carry select
     * the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback14;

    public ActivityConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an 18-slot array. Slots 0 to 8 hold the root and
        // the views this class updates, slot 9 holds the included title binding, and slots 10 to
        // 17 hold the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots: 0 for the order result, 1 for the address list and 2
        // for the current address, matching the cases of onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the views taken from slots 0 to 8, leaving them unset once mapping is
        // done.
        this.clChooseAddress.setTag(null);
        this.llAddAddress.setTag(null);
        this.mb.setTag(null);
        // setContainedBinding registers the title include as a child of this binding so that it
        // shares this binding's rebind cycle.
        this.mboundView0 = (ViewTitleBinding) bindings[9];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDeliveryFee.setTag(null);
        this.tvPhone.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback13 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 1);
        mCallback14 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 2);
        // Leaves only the 0x20 bit set, so the first executeBindings fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared by the setters, the LiveData callbacks and executeBindings, so
        // every read and write happens under this lock.
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x20 is the
                // full-refresh bit, and every mask in executeBindings except 0x300 includes it.
                mDirtyFlags = 0x20L;
        }
        // The title include keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any bit is set here or when the included title still has work;
            // executeBindings is what clears these bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller setting variables by
        // id can tell the value was not used.
        boolean variableSet = true;
        if (BR.addressVM == variableId) {
            setAddressVM((cn.com.zalvara.module_shop.ui.vm.AddressViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.com.zalvara.module_shop.ui.vm.CreateOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddressVM(@Nullable cn.com.zalvara.module_shop.ui.vm.AddressViewModel AddressVM) {
        this.mAddressVM = AddressVM;
        synchronized(this) {
            // 0x8 appears in each address mask (0x2e, 0x2a, 0x2c). A new AddressViewModel
            // therefore re-reads both of its LiveData fields and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged alerts observers of this binding. requestRebind asks for
        // executeBindings to run rather than updating views here.
        notifyPropertyChanged(BR.addressVM);
        super.requestRebind();
    }
    public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.CreateOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears only in the order-result mask 0x31, so a new CreateOrderViewModel
            // re-reads resultLiveData without touching the address views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included title observe its LiveData under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the result, 1 for
        // the address list and 2 for the current address. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultLiveData((androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.CalcMoneyRsp>) object, fieldId);
            case 1 :
                return onChangeAddressVMLiveData((androidx.lifecycle.MutableLiveData<java.util.List<cn.com.zalvara.module_shop.net.AddressEntity>>) object, fieldId);
            case 2 :
                return onChangeAddressVMCurrAddressLiveData((androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.AddressEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultLiveData(androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.CalcMoneyRsp> ViewModelResultLiveData, int fieldId) {
        // Only a change reported as BR._all sets the bit and returns true. Any other field id is
        // ignored, so no rebind follows from it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressVMLiveData(androidx.lifecycle.MutableLiveData<java.util.List<cn.com.zalvara.module_shop.net.AddressEntity>> AddressVMLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressVMCurrAddressLiveData(androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.AddressEntity> AddressVMCurrAddressLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the bits and clears them under the lock. A change that arrives during this
        // pass therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.zalvara.module_shop.ui.vm.AddressViewModel addressVM = mAddressVM;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.com.zalvara.module_shop.net.AddressEntity>> addressVMLiveData = null;
        java.lang.String tvDeliveryFeeAndroidStringorderNumTvDeliveryFeeAndroidStringRelease = null;
        int addressVMLiveDataGetValueIsEmptyLlAddAddressAndroidVisibilityVISIBLEClChooseAddressAndroidVisibilityGONE = 0;
        int addressVMLiveDataGetValueIsEmptyLlAddAddressAndroidVisibilityGONEClChooseAddressAndroidVisibilityVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.AddressEntity> addressVMCurrAddressLiveData = null;
        java.lang.String stringValueOfJavaLangDoubleBindingToolsFmt2f = null;
        java.lang.String addressVMCurrAddressLiveDataGetValueAreaAddressVMCurrAddressLiveDataGetValueAddressRelease = null;
        java.lang.String addressVMCurrAddressLiveDataGetValueArea = null;
        java.lang.String addressVMCurrAddressLiveDataGetValueAddress = null;
        java.lang.String addressVMCurrAddressLiveDataGetValueName = null;
        java.lang.String addressVMCurrAddressLiveDataGetValuePhoneNumber = null;
        cn.com.zalvara.module_shop.ui.vm.CreateOrderViewModel viewModel = mViewModel;
        java.lang.String viewModelResultLiveDataGetValueTotalMoneyDoubleTvTotalAndroidStringPayRelease = null;
        androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.CalcMoneyRsp> viewModelResultLiveData = null;
        java.lang.String addressVMCurrAddressLiveDataGetValueNameAddressVMCurrAddressLiveDataGetValuePhoneNumberRelease = null;
        java.lang.String _addressVMCurrAddressLiveDataGetValuePhoneNumberAddressVMCurrAddressLiveDataGetValueNameRelease = null;
        boolean addressVMCurrAddressLiveDataGetValueNameAddressVMCurrAddressLiveDataGetValuePhoneNumberReleaseIsNull = false;
        java.lang.String tvPhoneTextRelease = null;
        double viewModelResultLiveDataGetValueSendMoney = 0.0;
        double viewModelResultLiveDataGetValueTotalMoney = 0.0;
        cn.com.zalvara.module_shop.net.CalcMoneyRsp viewModelResultLiveDataGetValue = null;
        cn.com.zalvara.module_shop.net.AddressEntity addressVMCurrAddressLiveDataGetValue = null;
        boolean addressVMCurrAddressLiveDataGetValueNameJavaLangObjectNull = false;
        boolean addressVMCurrAddressLiveDataGetValueJavaLangObjectNull = false;
        java.util.List<cn.com.zalvara.module_shop.net.AddressEntity> addressVMLiveDataGetValue = null;
        boolean addressVMLiveDataGetValueIsEmpty = false;

        // 0x2e gathers every address trigger: 0x2 for a list change, 0x4 for a current-address
        // change, 0x8 for a new AddressViewModel and 0x20 for a full refresh.
        if ((dirtyFlags & 0x2eL) != 0) {


            // List branch, mask 0x2a: runs for a list change, a new AddressViewModel or a full
            // refresh, but not for a change to the current address alone.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (addressVM != null) {
                        // read AddressVM.liveData
                        addressVMLiveData = addressVM.getLiveData();
                    }
                    // Points slot 1 at the current list LiveData, or at nothing when the view
                    // model is null, so a replaced view model no longer triggers this binding.
                    updateLiveDataRegistration(1, addressVMLiveData);


                    if (addressVMLiveData != null) {
                        // read AddressVM.liveData.getValue()
                        addressVMLiveDataGetValue = addressVMLiveData.getValue();
                    }


                    // If the view model, the LiveData or the list is null, isEmpty stays false.
                    // The choose-address row is then shown and the add-address row hidden, just as
                    // for a non-empty list.
                    if (addressVMLiveDataGetValue != null) {
                        // read AddressVM.liveData.getValue().isEmpty()
                        addressVMLiveDataGetValueIsEmpty = addressVMLiveDataGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(addressVMLiveDataGetValueIsEmpty) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read AddressVM.liveData.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    addressVMLiveDataGetValueIsEmptyLlAddAddressAndroidVisibilityVISIBLEClChooseAddressAndroidVisibilityGONE = ((addressVMLiveDataGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read AddressVM.liveData.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    addressVMLiveDataGetValueIsEmptyLlAddAddressAndroidVisibilityGONEClChooseAddressAndroidVisibilityVISIBLE = ((addressVMLiveDataGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Current-address branch, mask 0x2c. If the AddressEntity is null, name, area and
            // address stay null, and the submit button's enabled flag becomes false.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (addressVM != null) {
                        // read AddressVM.currAddressLiveData
                        addressVMCurrAddressLiveData = addressVM.getCurrAddressLiveData();
                    }
                    // Keeps slot 2 observing the current-address LiveData, so a new selection sets
                    // 0x4 and rebinds the contact, address and button views.
                    updateLiveDataRegistration(2, addressVMCurrAddressLiveData);


                    if (addressVMCurrAddressLiveData != null) {
                        // read AddressVM.currAddressLiveData.getValue()
                        addressVMCurrAddressLiveDataGetValue = addressVMCurrAddressLiveData.getValue();
                    }


                    if (addressVMCurrAddressLiveDataGetValue != null) {
                        // read AddressVM.currAddressLiveData.getValue().getName()
                        addressVMCurrAddressLiveDataGetValueName = addressVMCurrAddressLiveDataGetValue.getName();
                        // read AddressVM.currAddressLiveData.getValue().getArea()
                        addressVMCurrAddressLiveDataGetValueArea = addressVMCurrAddressLiveDataGetValue.getArea();
                        // read AddressVM.currAddressLiveData.getValue().getAddress()
                        addressVMCurrAddressLiveDataGetValueAddress = addressVMCurrAddressLiveDataGetValue.getAddress();
                    }


                    // read AddressVM.currAddressLiveData.getValue() != null
                    addressVMCurrAddressLiveDataGetValueJavaLangObjectNull = (addressVMCurrAddressLiveDataGetValue) != (null);
                    // read AddressVM.currAddressLiveData.getValue().getName() == null
                    addressVMCurrAddressLiveDataGetValueNameJavaLangObjectNull = (addressVMCurrAddressLiveDataGetValueName) == (null);
                    // read AddressVM.currAddressLiveData.getValue().getArea() + " " + AddressVM.currAddressLiveData.getValue().getAddress()
                    addressVMCurrAddressLiveDataGetValueAreaAddressVMCurrAddressLiveDataGetValueAddressRelease = addressVMCurrAddressLiveDataGetValueArea + " " + addressVMCurrAddressLiveDataGetValueAddress;
                // Picks the contact part that the 0x300 block will fetch: bit 0x100 when the name
                // is present, or bit 0x200 when the name is null so that the phone number is read
                // instead.
                if((dirtyFlags & 0x102cL) != 0) {
                    if(addressVMCurrAddressLiveDataGetValueNameJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // Order-result branch, mask 0x31: 0x1 for a changed result, 0x10 for a new
        // CreateOrderViewModel and 0x20 for a full refresh.
        if ((dirtyFlags & 0x31L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.resultLiveData
                        viewModelResultLiveData = viewModel.getResultLiveData();
                    }
                    // Keeps slot 0 observing resultLiveData, so each new calculation result sets
                    // 0x1 and refreshes the button and fee text.
                    updateLiveDataRegistration(0, viewModelResultLiveData);


                    if (viewModelResultLiveData != null) {
                        // read ViewModel.resultLiveData.getValue()
                        viewModelResultLiveDataGetValue = viewModelResultLiveData.getValue();
                    }


                    // With no result, both amounts stay 0.0 and are still formatted, so the fee
                    // view and the button always receive text once this branch runs.
                    if (viewModelResultLiveDataGetValue != null) {
                        // read ViewModel.resultLiveData.getValue().getTotalMoney()
                        viewModelResultLiveDataGetValueTotalMoney = viewModelResultLiveDataGetValue.getTotalMoney();


                        // read ViewModel.resultLiveData.getValue().getSendMoney()
                        viewModelResultLiveDataGetValueSendMoney = viewModelResultLiveDataGetValue.getSendMoney();
                    }


                    // read BindingTool.fmt2f(ViewModel.resultLiveData.getValue().getTotalMoney())
                    stringValueOfJavaLangDoubleBindingToolsFmt2f = cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(viewModelResultLiveDataGetValueTotalMoney);
                    // read BindingTool.fmt2f(ViewModel.resultLiveData.getValue().getSendMoney())
                    tvDeliveryFeeAndroidStringorderNumTvDeliveryFeeAndroidStringRelease = cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(viewModelResultLiveDataGetValueSendMoney);


                    // read "¥" + BindingTool.fmt2f(ViewModel.resultLiveData.getValue().getTotalMoney())
                    viewModelResultLiveDataGetValueTotalMoneyDoubleTvTotalAndroidStringPayRelease = "¥" + stringValueOfJavaLangDoubleBindingToolsFmt2f;


                    // read "¥" + BindingTool.fmt2f(ViewModel.resultLiveData.getValue().getSendMoney())
                    tvDeliveryFeeAndroidStringorderNumTvDeliveryFeeAndroidStringRelease = "¥" + tvDeliveryFeeAndroidStringorderNumTvDeliveryFeeAndroidStringRelease;


                // read @string/create_order
                stringValueOfJavaLangDoubleBindingToolsFmt2f = mb.getResources().getString(R.string.create_order, viewModelResultLiveDataGetValueTotalMoneyDoubleTvTotalAndroidStringPayRelease);
            }
        }
        // Runs whenever the current-address branch ran, since that branch always sets 0x100 or
        // 0x200. It fetches the current address again before reading the chosen contact part.
        if ((dirtyFlags & 0x300L) != 0) {

                if (addressVM != null) {
                    // read AddressVM.currAddressLiveData
                    addressVMCurrAddressLiveData = addressVM.getCurrAddressLiveData();
                }
                updateLiveDataRegistration(2, addressVMCurrAddressLiveData);


                if (addressVMCurrAddressLiveData != null) {
                    // read AddressVM.currAddressLiveData.getValue()
                    addressVMCurrAddressLiveDataGetValue = addressVMCurrAddressLiveData.getValue();
                }

            // Name present: the contact text is the name alone, and the phone number is not read.
            if ((dirtyFlags & 0x100L) != 0) {

                    if (addressVMCurrAddressLiveDataGetValue != null) {
                        // read AddressVM.currAddressLiveData.getValue().getName()
                        addressVMCurrAddressLiveDataGetValueName = addressVMCurrAddressLiveDataGetValue.getName();
                    }
            }
            // Name missing: the contact text is a space followed by the phone number, so phone
            // "12345" gives " 12345". A null phone gives " null" by Java string concatenation.
            if ((dirtyFlags & 0x200L) != 0) {

                    if (addressVMCurrAddressLiveDataGetValue != null) {
                        // read AddressVM.currAddressLiveData.getValue().getPhoneNumber()
                        addressVMCurrAddressLiveDataGetValuePhoneNumber = addressVMCurrAddressLiveDataGetValue.getPhoneNumber();
                    }


                    // read " " + AddressVM.currAddressLiveData.getValue().getPhoneNumber()
                    _addressVMCurrAddressLiveDataGetValuePhoneNumberAddressVMCurrAddressLiveDataGetValueNameRelease = " " + addressVMCurrAddressLiveDataGetValuePhoneNumber;
            }
        }
        // Builds the tvPhone text. Name "Ann" gives "Ann", and a null name gives the spaced phone
        // text from the 0x200 block. The empty string is used only if the chosen value itself is
        // null.
        if ((dirtyFlags & 0x2cL) != 0) {

                // read name == null ? " " + phoneNumber : name
                addressVMCurrAddressLiveDataGetValueNameAddressVMCurrAddressLiveDataGetValuePhoneNumberRelease = ((addressVMCurrAddressLiveDataGetValueNameJavaLangObjectNull) ? (_addressVMCurrAddressLiveDataGetValuePhoneNumberAddressVMCurrAddressLiveDataGetValueNameRelease) : (addressVMCurrAddressLiveDataGetValueName));
                // read (name == null ? " " + phoneNumber : name) == null
                addressVMCurrAddressLiveDataGetValueNameAddressVMCurrAddressLiveDataGetValuePhoneNumberReleaseIsNull = (addressVMCurrAddressLiveDataGetValueNameAddressVMCurrAddressLiveDataGetValuePhoneNumberRelease) == (null);
            if((dirtyFlags & 0x2cL) != 0) {
                if(addressVMCurrAddressLiveDataGetValueNameAddressVMCurrAddressLiveDataGetValuePhoneNumberReleaseIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // an empty text replaces a missing name and phone number
                tvPhoneTextRelease = ((addressVMCurrAddressLiveDataGetValueNameAddressVMCurrAddressLiveDataGetValuePhoneNumberReleaseIsNull) ? ("") : (addressVMCurrAddressLiveDataGetValueNameAddressVMCurrAddressLiveDataGetValuePhoneNumberRelease));
        }
        // Empty list: the add-address row is visible and the choose-address row is gone; every
        // other case gives the reverse.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.clChooseAddress.setVisibility(addressVMLiveDataGetValueIsEmptyLlAddAddressAndroidVisibilityGONEClChooseAddressAndroidVisibilityVISIBLE);
            this.llAddAddress.setVisibility(addressVMLiveDataGetValueIsEmptyLlAddAddressAndroidVisibilityVISIBLEClChooseAddressAndroidVisibilityGONE);
        }
        // stringValueOfJavaLangDoubleBindingToolsFmt2f first holds fmt2f of the total and is then
        // overwritten with R.string.create_order, formatted with "¥" plus that total; the
        // overwritten value is what mb shows. tvDeliveryFee shows "¥" plus fmt2f of the send
        // money.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mb, stringValueOfJavaLangDoubleBindingToolsFmt2f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryFee, tvDeliveryFeeAndroidStringorderNumTvDeliveryFeeAndroidStringRelease);
        }
        // The submit button is enabled only while a current address exists. tvAddress joins area
        // and address with one space, so "A" and "B" give "A B", and no current address gives
        // "null null".
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mb.setEnabled(addressVMCurrAddressLiveDataGetValueJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressVMCurrAddressLiveDataGetValueAreaAddressVMCurrAddressLiveDataGetValueAddressRelease);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, tvPhoneTextRelease);
        }
        // Listeners are attached only on a full refresh. The callbacks read mViewModel at click
        // time, so later setViewModel calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView5.setOnClickListener(mCallback13);
            this.mboundView7.setOnClickListener(mCallback14);
        }
        // Runs the included title binding's pending work in the same pass, after this binding's
        // own views are set.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read when the click happens, so a click before any view model is set does
        // nothing.
        cn.com.zalvara.module_shop.ui.vm.CreateOrderViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            // Source id 1 is mCallback13 on the slot-5 row; it opens the pay function popup using
            // the root view's context.
            case 1: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showPayFunctionPopup(getRoot().getContext());
                }
                break;
            }
            // Source id 2 is mCallback14 on the slot-7 row; it passes the root view's context to
            // the view model's call method.
            case 2: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.call(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
