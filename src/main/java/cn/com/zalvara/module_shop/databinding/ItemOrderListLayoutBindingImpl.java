/*
 * Turns an OrderListRsp into the header and footer of an order card. setModel stores the response,
 * sets dirty bit 0x1 and requests a rebind. The next executeBindings pass reads the order number,
 * status, total amount and ifShowEvaluate, and builds three texts and four button visibilities
 * from them. mDirtyFlags, guarded by synchronized(this), carries the pending changes;
 * invalidateAll sets 0x2, and either bit makes the next pass recompute and apply everything.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.utils.BindingTool;

/**
 * Shows one OrderListRsp: order number, status text, total, and the action buttons that fit the
 * status ("0" cancel and pay, "1" refund, "3" praise when ifShowEvaluate is 1). The goods list is
 * filled by OrderAdapter.
 */
public class ItemOrderListLayoutBindingImpl extends ItemOrderListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0-7 are found by tag; the goods list has no expression and is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 8 must match the RecyclerView cast in the private constructor.
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemOrderListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOrderListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // The four buttons were found by their layout tags, so those tags are cleared once the
        // buttons are mapped, just like the plain views below.
        this.mbCancel.setTag(null);
        this.mbPay.setTag(null);
        this.mbPraise.setTag(null);
        this.mbRefund.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This is the last constructor step. It replaces the all-ones starting value of
        // mDirtyFlags with 0x2, so the first pass runs even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false. A model of another type makes the cast throw.
        if (BR.model == variableId) {
            setModel((cn.com.zalvara.module_shop.net.OrderListRsp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.zalvara.module_shop.net.OrderListRsp Model) {
        this.mModel = Model;
        synchronized(this) {
            // This bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // The flags are read and cleared together, so a change made during the pass leaves
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.zalvara.module_shop.net.OrderListRsp model = mModel;
        java.lang.String modelOrdersNum = null;
        java.lang.String modelStatus = null;
        // These defaults survive a null model: a total of 0.0 and 0 for ifShowEvaluate.
        double modelTotalAmount = 0.0;
        int modelIfShowEvaluate = 0;
        java.lang.String mboundView1Text = null;
        java.lang.String mboundView2Text = null;
        java.lang.CharSequence mboundView3Text = null;
        // Every button starts as GONE, and a null model or an unmatched status leaves it that way.
        int mbCancelVisibility = android.view.View.GONE;
        int mbPayVisibility = android.view.View.GONE;
        int mbPraiseVisibility = android.view.View.GONE;
        int mbRefundVisibility = android.view.View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelOrdersNum = model.getOrdersNum();
                    modelStatus = model.getStatus();
                    modelTotalAmount = model.getTotalAmount();
                    modelIfShowEvaluate = model.getIfShowEvaluate();
                }
                // With order number A1, the text is the order_number2 string, a full-width colon
                // and A1. A null number leaves just the label and the colon.
                mboundView1Text = mboundView1.getResources().getString(R.string.order_number2) + "：" + (modelOrdersNum == null ? "" : modelOrdersNum);
                // Same mapping as BindingTool.showStatus, read from this view's resources; without
                // a model the status stays empty.
                if (modelStatus != null) {
                    int statusRes;
                    // Any status other than "0" to "3", such as "4", falls through to closed.
                    switch (modelStatus) {
                        case "0": statusRes = R.string.wait_for_pay; break;
                        case "1": statusRes = R.string.wait_for_delivery; break;
                        case "2": statusRes = R.string.deliverying; break;
                        case "3": statusRes = R.string.completed; break;
                        default: statusRes = R.string.closed; break;
                    }
                    mboundView2Text = mboundView2.getResources().getString(statusRes);
                }
                // TextUtils.concat keeps the span from priceDisplay while prefixing the
                // total_price label and a space. A null model shows a total formatted from 0.0.
                mboundView3Text = android.text.TextUtils.concat(
                        mboundView3.getResources().getString(R.string.total_price) + " ",
                        BindingTool.priceDisplay(BindingTool.fmt2f(modelTotalAmount)));
                // Calling equals on the literal copes with a null status, which hides every
                // button.
                boolean waitForPay = "0".equals(modelStatus);
                mbCancelVisibility = waitForPay ? android.view.View.VISIBLE : android.view.View.GONE;
                mbPayVisibility = waitForPay ? android.view.View.VISIBLE : android.view.View.GONE;
                mbRefundVisibility = "1".equals(modelStatus) ? android.view.View.VISIBLE : android.view.View.GONE;
                // Status "3" with ifShowEvaluate 0 keeps praise hidden. The button is shown only
                // when both conditions hold.
                mbPraiseVisibility = ("3".equals(modelStatus) && modelIfShowEvaluate == 1) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibilities and texts are applied under the same mask as the computation, so every
            // recompute is written out.
            this.mbCancel.setVisibility(mbCancelVisibility);
            this.mbPay.setVisibility(mbPayVisibility);
            this.mbPraise.setVisibility(mbPraiseVisibility);
            this.mbRefund.setVisibility(mbRefundVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            // A null status string leaves this view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
