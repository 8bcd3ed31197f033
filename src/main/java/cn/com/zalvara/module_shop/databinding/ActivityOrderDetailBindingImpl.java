/*
 * Binds an order from OrderViewModel.orderDetailLiveData into seven text views and a pay bar, and
 * routes the bar's two buttons back to the view model. The constructor maps 14 slots, makes the
 * title include a child and builds two click callbacks before invalidateAll schedules the first
 * pass. Setters and observers only OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, re-registers the LiveData, recomputes every text
 * from its current value and then runs the include's bindings. Clicks read the LiveData again, so
 * they act on the order being shown.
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

/**
 * Shows viewModel.orderDetailLiveData. For an unpaid order (status "0") the bottom bar offers
 * cancel (source id 1) and pay (source id 2).
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding implements cn.com.zalvara.module_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 14 slots: root 0, tagged views 1–10, the title include 11, then fl_container 12 and
        // recycler_view 13 found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The view_title include sits under the root (slot 0), takes slot 11 and inflates
        // lib_common's view_title layout.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{11}, new int[]{cn.com.zalvara.lib_common.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * mboundView1 to mboundView7 receive, in order, receiver, address, sendMoney, totalAmount,
     * ordersNum, createTime and remark.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * The container of both buttons; its visibility is the only value derived from the order
     * status.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    /**
     * Cancel button, wired to mCallback1 (source id 1).
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView9;
    /**
     * Pay button, wired to mCallback2 (source id 2).
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are built once in the constructor and reused by every rebind.
     */
    private final android.view.View.OnClickListener mCallback2;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-element array: the tagged views at their indexes, the include at
        // 11, and the two id-only views taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 is viewModel.orderDetailLiveData, 1 is viewTitle.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[11]
            );
        // Clears the layout tag that each bound view carried for mapBindings; from here on the
        // views are held in fields.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        // Makes the include a child of this binding, so a rebind that it requests is scheduled
        // through this binding.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 2);
        // Runs last, after every field above is set, because the scheduled pass reads the views
        // and the callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the data mask 0xd and is the listener flag.
                mDirtyFlags = 0x8L;
        }
        // Also marks the include dirty, so a full rebind refreshes the title as well.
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
        // Pending work in the include counts as pending here too, because executeBindings runs the
        // include's bindings.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller that the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.zalvara.module_shop.ui.vm.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in the data mask 0xd, so the next pass recomputes every text. For
            // example, flags of 0 become 0x4, and 0x4 & 0x8 is 0, so the listeners are left as
            // they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass rather than running it, so several setter calls made before it runs
        // collapse into one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registered in executeBindings is observed with this owner, and the include gets
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the order LiveData registered in executeBindings and 1 is the include;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderDetailLiveData((androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.OrderListRsp>) object, fieldId);
            case 1 :
                return onChangeViewTitle((cn.com.zalvara.lib_common.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetailLiveData(androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.OrderListRsp> ViewModelOrderDetailLiveData, int fieldId) {
        // A LiveData reports a new value as BR._all, so any other field id is ignored and returns
        // false; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTitle(cn.com.zalvara.lib_common.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is outside the data mask 0xd, so a change in the include leads to a pass
                    // that only runs the include's bindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means that a change arriving while this pass
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on a local copy, so a setViewModel call during the pass cannot mix two view
        // models.
        cn.com.zalvara.module_shop.ui.vm.OrderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.OrderListRsp> viewModelOrderDetailLiveData = null;
        cn.com.zalvara.module_shop.net.OrderListRsp detail = null;
        java.lang.String receiverText = null;
        java.lang.String addressText = null;
        java.lang.String sendMoneyText = null;
        java.lang.String totalAmountText = null;
        java.lang.String ordersNum = null;
        java.lang.String createTimeText = null;
        java.lang.String remarkText = null;
        int payBarVisibility = android.view.View.GONE;

        // 0xd: the LiveData value (0x1), the view model (0x4) or a full rebind (0x8) changed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderDetailLiveData
                    viewModelOrderDetailLiveData = viewModel.getOrderDetailLiveData();
                }
                // Registers the current LiveData as local field 0, replacing any earlier one; with
                // no view model it passes null, which drops the observation.
                updateLiveDataRegistration(0, viewModelOrderDetailLiveData);

                if (viewModelOrderDetailLiveData != null) {
                    // read viewModel.orderDetailLiveData.getValue()
                    detail = viewModelOrderDetailLiveData.getValue();
                }

                // With no order yet every text stays null and the pay bar stays hidden.
                if (detail != null) {
                    // Receiver and address are each two fields joined by one space.
                    receiverText = detail.getName() + " " + detail.getPhoneNumber();
                    addressText = detail.getArea() + " " + detail.getAddress();
                    // Money texts are "¥" followed by BindingTool.fmt2f of the amount.
                    sendMoneyText = "\u00a5" + cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(detail.getSendMoney());
                    totalAmountText = "\u00a5" + cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(detail.getTotalAmount());
                    ordersNum = detail.getOrdersNum();
                    // @string/sdf is the pattern yyyy-MM-dd HH:mm.
                    createTimeText = new java.text.SimpleDateFormat(mboundView6.getResources().getString(R.string.sdf), java.util.Locale.getDefault())
                            .format(new java.util.Date(detail.getCreateTime()));
                    // A null remark is shown as an empty string.
                    remarkText = detail.getRemark() == null ? "" : detail.getRemark();
                    // Only an unpaid order ("0") can still be cancelled or paid.
                    payBarVisibility = "0".equals(detail.getStatus()) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // Uses the same mask as the computation above, so the views are written exactly when their
        // values were recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, receiverText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, sendMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, totalAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ordersNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, createTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, remarkText);
            this.mboundView8.setVisibility(payBarVisibility);
        }
        // Listeners are set once, on a full rebind; they read the view model at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            // The buttons get their listeners only here; setViewModel alone (0x4) does not set
            // them again.
            this.mboundView9.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback2);
        }
        // Runs the include's pending bindings after this layout's, whichever bits were set.
        executeBindingsOn(viewTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Rereads the view model and its current value at click time instead of using values from
        // the last pass.
        cn.com.zalvara.module_shop.ui.vm.OrderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.OrderListRsp> viewModelOrderDetailLiveData = null;
        cn.com.zalvara.module_shop.net.OrderListRsp detail = null;

        if (viewModel != null) {
            viewModelOrderDetailLiveData = viewModel.getOrderDetailLiveData();
            if (viewModelOrderDetailLiveData != null) {
                detail = viewModelOrderDetailLiveData.getValue();
            }
        }
        // Nothing happens until the view model and its order are both set.
        if (detail == null) {
            return;
        }
        // Any other source id does nothing.
        switch(sourceId) {
            // Cancel (mboundView9).
            case 1: {
                // viewModel is non-null here, since detail can only have been set when a view
                // model was found.
                viewModel.orderCancel(detail);
                break;
            }
            // Pay again (mboundView10).
            case 2: {
                viewModel.continuePay(detail);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderDetailLiveData
        flag 1 (0x2L): viewTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
