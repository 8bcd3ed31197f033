/*
 * Binds the good-detail screen's views to a GoodDetailViewModel and a CartViewModel. The setters
 * store a model, set a bit in mDirtyFlags and call requestRebind, and executeBindings then copies
 * and clears those bits. It reads the GoodEntity held in the detail model's LiveData and writes
 * texts, prices, visibilities and the banner URL into the views. The LiveData is observed as local
 * field 0 and the included title binding as local field 1, so a change to either sets a bit
 * through onFieldChange. Six click listeners are made once in the constructor, attached on the
 * first full pass, and all route into _internalCallbackOnClick, which reads the current models
 * when clicked.
 */
package cn.com.zalvara.module_shop.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.com.zalvara.lib_service.utils.BindingAptKt;
import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.net.GoodEntity;
import cn.com.zalvara.module_shop.ui.vm.CartViewModel;
import cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel;
import cn.com.zalvara.module_shop.utils.BindingTool;

/**
 * Implements the callback listener interface so that each of the six click listeners can hand its
 * source id back to this object.
 */
public class ActivityGoodDetailBindingImpl extends ActivityGoodDetailBinding implements cn.com.zalvara.module_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty binding slots in all; slot 1, the frame at index 1, hosts the included title
        // layout, whose own binding is placed in slot 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"view_title"},
            new int[] {21},
            new int[] {cn.com.zalvara.lib_common.R.layout.view_title});
        // Views that carry an id but no binding expression are found by id and placed in slots 22
        // to 29, so the constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.fl_container, 22);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.sv, 23);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.tv_sale_price2, 24);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.btn_speci, 25);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.ll_container, 26);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.refresh_layout, 27);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.recycler_view, 28);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.btn, 29);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Frame that holds the included title layout.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Clickable row wired to callback 4, the evaluate action.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows the unit price; the first full pass also draws a line through this text.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener carries a fixed id from 1 to 6, and the switch in _internalCallbackOnClick
     * maps that id to an action, so the ids and the cases must stay in step.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the root's view tree into 30 slots using the include and id tables, then hands the
     * filled array to the private constructor.
     */
    public ActivityGoodDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityGoodDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the LiveData as field 0 and the title
        // binding as field 1. Each slot index passed here must match the index used in the tables
        // above.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[27]
            , (android.widget.ScrollView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[21]
            );
        // Clears the tag each bound view carried for the slot lookup.
        this.banner.setTag(null);
        this.btnCart.setTag(null);
        this.btnHome.setTag(null);
        this.ivCart.setTag(null);
        this.ivCartMinus.setTag(null);
        this.llAttr.setTag(null);
        // Views with expressions but no id are kept privately, taken straight from their slots.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHour.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvSalePrice.setTag(null);
        this.tvShare.setTag(null);
        this.tvStorePrice.setTag(null);
        // Links the title binding to this one as its containing binding.
        setContainedBinding(this.viewTitle);
        // Tags the root so a later bind on the same view tree can find this binding.
        setRootTag(root);
        // listeners
        mCallback6 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 6);
        mCallback2 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 2);
        mCallback5 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 5);
        mCallback1 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 1);
        mCallback4 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 4);
        mCallback3 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value with the full-pass bit and schedules the first
        // bind.
        invalidateAll();
    }

    /**
     * Sets only 0x10, dropping any other pending bits. 0x10 lies inside the 0x19 content mask and
     * also enables the one-time listener setup, so a single full pass covers everything. The title
     * binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit counts, including 0x4, which writes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for any id this layout does not declare, so
     * callers can tell it was ignored. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cartViewModel == variableId) {
            setCartViewModel((cn.com.zalvara.module_shop.ui.vm.CartViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, which lies outside both the 0x19 and 0x10 masks, so the pass it schedules rewrites
     * no view. The click handlers read mCartViewModel at click time, so the new model, or null,
     * takes effect at the next click.
     */
    public void setCartViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.CartViewModel CartViewModel) {
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cartViewModel);
        super.requestRebind();
    }
    /**
     * Sets 0x8, which is part of the 0x19 mask, so the next pass re-reads the new model's LiveData
     * and moves the observer onto it.
     */
    public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the title binding too, so its LiveData expressions follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local field id used at registration; an unknown id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.GoodEntity>) object, fieldId);
            case 1 :
                return onChangeViewTitle((cn.com.zalvara.lib_common.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets 0x1 and returns true, which lets the caller
     * request a rebind; any other field id returns false.
     */
    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.GoodEntity> ViewModelLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the title binding, setting 0x2. That bit is not tested in
     * executeBindings, where the title is refreshed by executeBindingsOn at the end of every pass.
     */
    private boolean onChangeViewTitle(cn.com.zalvara.lib_common.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit meanings: 0x1 LiveData changed, 0x2 title changed, 0x4 cart model set, 0x8 detail model
     * set, 0x10 full pass; 0x20 to 0x4000 record branch choices on the local copy. Content views
     * are rewritten when any bit of 0x19 is set, for example after setViewModel but not after
     * setCartViewModel.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a bit set while views are being written
        // starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartViewModel cartViewModel = mCartViewModel;
        GoodDetailViewModel viewModel = mViewModel;
        // These defaults are written to views only inside the blocks guarded by the 0x19 mask.
        String viewModelLiveDataValueAnnex = null;
        String cartNum = null;
        String evaluatePercentageText = null;
        SpannableString evaluateCountText = null;
        int llAttrVisibility = 0;
        SpannableString takeAwayPriceText = null;
        boolean viewModelLiveDataValueAnnexJavaLangObjectNull = false;
        String viewModelLiveDataValueName = null;
        String attrText = null;
        String workHourText = null;
        int cartNumVisibility = 0;
        int birthVisibility = 0;
        int mboundView17Visibility = 0;
        SpannableString unitPriceText = null;
        String birthText = null;

        // Follows the chain model, LiveData, value with a null check at each step. When any link
        // is null, the entity fields keep their zero or null defaults and the views show the empty
        // state.
        if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.getLiveData()
                MutableLiveData<GoodEntity> viewModelGetLiveData = null;
                // read viewModel.getLiveData().getValue()
                GoodEntity viewModelGetLiveDataGetValue = null;
                int viewModelLiveDataValueInCartCount = 0;
                String viewModelLiveDataValueFormat = null;
                double viewModelLiveDataValueUnitPrice = 0;
                String viewModelLiveDataValueEvaluateGoodsPercent = null;
                String viewModelLiveDataValueMapData = null;
                double viewModelLiveDataValueTakeAwayPrice = 0;
                String viewModelLiveDataValueWorkTime = null;
                String viewModelLiveDataValueBitrh = null;
                int viewModelLiveDataValueEvaluateCount = 0;

                if ((viewModel) != (null)) {
                    viewModelGetLiveData = viewModel.getLiveData();
                }
                // Registers the observer on the current LiveData as local field 0 on every pass,
                // replacing any earlier one, so swapping the model moves the observer; with null
                // the registration is dropped.
                updateLiveDataRegistration(0, viewModelGetLiveData);
                if ((viewModelGetLiveData) != (null)) {
                    viewModelGetLiveDataGetValue = viewModelGetLiveData.getValue();
                }

                if ((viewModelGetLiveDataGetValue) != (null)) {
                    viewModelLiveDataValueInCartCount = viewModelGetLiveDataGetValue.getInCartCount();
                    viewModelLiveDataValueFormat = viewModelGetLiveDataGetValue.getFormat();
                    viewModelLiveDataValueUnitPrice = viewModelGetLiveDataGetValue.getUnitPrice();
                    viewModelLiveDataValueName = viewModelGetLiveDataGetValue.getName();
                    viewModelLiveDataValueEvaluateGoodsPercent = viewModelGetLiveDataGetValue.getEvaluateGoodsPercent();
                    viewModelLiveDataValueMapData = viewModelGetLiveDataGetValue.getMapData();
                    viewModelLiveDataValueTakeAwayPrice = viewModelGetLiveDataGetValue.getTakeAwayPrice();
                    viewModelLiveDataValueAnnex = viewModelGetLiveDataGetValue.getAnnex();
                    viewModelLiveDataValueWorkTime = viewModelGetLiveDataGetValue.getWorkTime();
                    viewModelLiveDataValueBitrh = viewModelGetLiveDataGetValue.getBitrh();
                    viewModelLiveDataValueEvaluateCount = viewModelGetLiveDataGetValue.getEvaluateCount();
                }

                // A count of zero hides both the minus icon and the count badge.
                boolean viewModelLiveDataValueInCartCountInt0 = (viewModelLiveDataValueInCartCount) == (0);
                // read String.valueOf(cartNum)
                cartNum = "" + viewModelLiveDataValueInCartCount;
                // Each getString call formats one entity field into a string resource; the
                // resources of any of these views would serve.
                attrText = mboundView9.getResources().getString(cn.com.zalvara.module_shop.R.string.attr, viewModelLiveDataValueFormat);
                String unitPriceString = BindingTool.fmt2f(viewModelLiveDataValueUnitPrice);
                String evaluatePercentage = mboundView16.getResources().getString(cn.com.zalvara.module_shop.R.string.user_evaluate_percentage, viewModelLiveDataValueEvaluateGoodsPercent);
                // A null mapData hides the attribute row as INVISIBLE, keeping its space, and the
                // view in slot 17 as GONE, removing its space.
                boolean viewModelLiveDataValueMapDataJavaLangObjectNull = (viewModelLiveDataValueMapData) == (null);
                String takeAwayPriceString = BindingTool.fmt2f(viewModelLiveDataValueTakeAwayPrice);
                // The annex null test is kept outside this block so that the banner URL below can
                // use it.
                viewModelLiveDataValueAnnexJavaLangObjectNull = (viewModelLiveDataValueAnnex) == (null);
                workHourText = tvHour.getResources().getString(cn.com.zalvara.module_shop.R.string.work_hour, viewModelLiveDataValueWorkTime);
                birthText = mboundView10.getResources().getString(cn.com.zalvara.module_shop.R.string.birth, viewModelLiveDataValueBitrh);
                // TextUtils.isEmpty is true for both null and "", so either one hides the birth
                // text.
                boolean viewModelLiveDataValueBitrhEmpty = TextUtils.isEmpty(viewModelLiveDataValueBitrh);
                String evaluateCount = mboundView15.getResources().getString(cn.com.zalvara.module_shop.R.string.user_evaluate, viewModelLiveDataValueEvaluateCount);

            // Records each branch choice in the local copy: 0x1000 or 0x800 for a zero or non-zero
            // count, 0x40 with 0x100 or 0x20 with 0x80 for null or present mapData, 0x4000 or
            // 0x2000 for annex, and 0x400 or 0x200 for birth.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelLiveDataValueInCartCountInt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelLiveDataValueMapDataJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelLiveDataValueAnnexJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelLiveDataValueBitrhEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read viewModel.getLiveData().getValue().getInCartCount() == 0 ? View.INVISIBLE : View.VISIBLE
                cartNumVisibility = ((viewModelLiveDataValueInCartCountInt0) ? (View.INVISIBLE) : (View.VISIBLE));
                unitPriceText = BindingTool.priceDisplay(unitPriceString);
                // Appends a marker to the formatted percentage, so a formatted text of 98% is
                // shown as "98% >".
                evaluatePercentageText = evaluatePercentage + " >";
                // read viewModel.liveData.value.mapData == null ? View.INVISIBLE : View.VISIBLE
                llAttrVisibility = ((viewModelLiveDataValueMapDataJavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
                // read viewModel.liveData.value.mapData == null ? View.GONE : View.VISIBLE
                mboundView17Visibility = ((viewModelLiveDataValueMapDataJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                takeAwayPriceText = BindingTool.priceDisplay(takeAwayPriceString);
                // read TextUtils.isEmpty(viewModel.liveData.value.bitrh) ? View.INVISIBLE : View.VISIBLE
                birthVisibility = ((viewModelLiveDataValueBitrhEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
                evaluateCountText = BindingTool.differentSize(evaluateCount, 4, 12);
        }
        // read viewModel.liveData.value.annex == null ? "" : annex
        String bannerUrl = ((dirtyFlags & 0x19L) != 0) ? ((viewModelLiveDataValueAnnexJavaLangObjectNull) ? ("") : (viewModelLiveDataValueAnnex)) : null;
        if ((dirtyFlags & 0x19L) != 0) {
                BindingAptKt.display(this.banner, bannerUrl);
                // The same cartNumVisibility drives ivCartMinus here and tvNum below, so both
                // appear or hide together.
                this.ivCartMinus.setVisibility(cartNumVisibility);
                this.llAttr.setVisibility(llAttrVisibility);
                TextViewBindingAdapter.setText(this.mboundView10, birthText);
                this.mboundView10.setVisibility(birthVisibility);
                TextViewBindingAdapter.setText(this.mboundView15, evaluateCountText);
                TextViewBindingAdapter.setText(this.mboundView16, evaluatePercentageText);
                this.mboundView17.setVisibility(mboundView17Visibility);
                TextViewBindingAdapter.setText(this.mboundView4, unitPriceText);
                TextViewBindingAdapter.setText(this.mboundView9, attrText);
                TextViewBindingAdapter.setText(this.tvHour, workHourText);
                TextViewBindingAdapter.setText(this.tvName, viewModelLiveDataValueName);
                TextViewBindingAdapter.setText(this.tvNum, cartNum);
                this.tvNum.setVisibility(cartNumVisibility);
                TextViewBindingAdapter.setText(this.tvSalePrice, takeAwayPriceText);
        }
        // Runs only on a full pass. The listeners, the strike-through on the unit price view and
        // the fixed store-price label depend on no model, so they are set once rather than on each
        // model change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnCart.setOnClickListener(mCallback6);
            this.btnHome.setOnClickListener(mCallback5);
            this.ivCart.setOnClickListener(mCallback3);
            this.ivCartMinus.setOnClickListener(mCallback2);
            this.mboundView14.setOnClickListener(mCallback4);
            BindingAptKt.showLineThrough(this.mboundView4, true);
            this.tvShare.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setText(this.tvStorePrice, this.tvStorePrice.getResources().getString(cn.com.zalvara.module_shop.R.string.store_price));
        }
        // Runs the title binding's pending work after this binding's own views are written.
        executeBindingsOn(viewTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.liveData.value
                cn.com.zalvara.module_shop.net.GoodEntity viewModelLiveDataValue = null;
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel viewModel = mViewModel;
                // viewModel.getLiveData()
                androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.GoodEntity> viewModelGetLiveData = null;

                // Only the model and its LiveData are checked, so the entity passed to the share
                // method is whatever the current value is, null included.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelGetLiveData = viewModel.getLiveData();
                    if ((viewModelGetLiveData) != (null)) {
                        viewModelLiveDataValue = viewModelGetLiveData.getValue();
                        viewModel.shareWechat(getRoot().getContext(), viewModelLiveDataValue);
                    }
                }
                break;
            }
            case 2: {
                // cartViewModel
                cn.com.zalvara.module_shop.ui.vm.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel != null && viewModel != null
                boolean cartViewModelJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel viewModel = mViewModel;
                // viewModel.getLiveData()
                androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.GoodEntity> viewModelGetLiveData = null;

                cartViewModelJavaLangObjectNullViewModelJavaLangObjectNull = ((cartViewModel) != (null)) && ((viewModel) != (null));
                if (cartViewModelJavaLangObjectNullViewModelJavaLangObjectNull) {
                    viewModelGetLiveData = viewModel.getLiveData();
                    if ((viewModelGetLiveData) != (null)) {
                        // The false here and the true in case 3 are the only difference between
                        // the minus icon and the add icon.
                        cartViewModel.addToCart(viewModelGetLiveData.getValue(), false);
                    }
                }
                break;
            }
            case 3: {
                // cartViewModel
                cn.com.zalvara.module_shop.ui.vm.CartViewModel cartViewModel = mCartViewModel;
                // cartViewModel != null && viewModel != null
                boolean cartViewModelJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel viewModel = mViewModel;
                // viewModel.getLiveData()
                androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.GoodEntity> viewModelGetLiveData = null;

                cartViewModelJavaLangObjectNullViewModelJavaLangObjectNull = ((cartViewModel) != (null)) && ((viewModel) != (null));
                if (cartViewModelJavaLangObjectNullViewModelJavaLangObjectNull) {
                    viewModelGetLiveData = viewModel.getLiveData();
                    if ((viewModelGetLiveData) != (null)) {
                        cartViewModel.addToCart(viewModelGetLiveData.getValue(), true);
                    }
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.liveData.value
                cn.com.zalvara.module_shop.net.GoodEntity viewModelLiveDataValue = null;
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel viewModel = mViewModel;
                // viewModel.getLiveData()
                androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.GoodEntity> viewModelGetLiveData = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelGetLiveData = viewModel.getLiveData();
                    if ((viewModelGetLiveData) != (null)) {
                        viewModelLiveDataValue = viewModelGetLiveData.getValue();
                        // Passes the root's context and the current entity value, which may be
                        // null.
                        viewModel.onClickEvaluate(getRoot().getContext(), viewModelLiveDataValue);
                    }
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The home action needs only the detail model, not the entity.
                    viewModel.onClickHome();
                }
                break;
            }
            // Cart button. Only cartViewModel is checked here.
            case 6: {
                // cartViewModel != null
                boolean cartViewModelJavaLangObjectNull = false;
                // cartViewModel
                cn.com.zalvara.module_shop.ui.vm.CartViewModel cartViewModel = mCartViewModel;

                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {
                    cartViewModel.onClickCart();
                }
                break;
            }
        }
    }
}
