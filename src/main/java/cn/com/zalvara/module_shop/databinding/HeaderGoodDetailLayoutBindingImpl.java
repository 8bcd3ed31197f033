/*
 * Turns the GoodEntity held in the detail view model's MutableLiveData into text, prices,
 * visibilities and a banner image, and routes four click targets to the cart and detail view
 * models. Setters and the LiveData observer only set bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits, reads the current models and writes the
 * bound views in one pass. Bit 0x1 marks a LiveData change, 0x2 the cart model, 0x4 the detail
 * model and 0x8 a full invalidation. Only bits in the 0xd mask recompute entity-derived views, and
 * only 0x8 installs listeners and fixed text. Clicks go through numbered callback objects to
 * _internalCallbackOnClick, which reads the models at click time.
 */
package cn.com.zalvara.module_shop.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.net.GoodEntity;

public class HeaderGoodDetailLayoutBindingImpl extends HeaderGoodDetailLayoutBinding implements cn.com.zalvara.module_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts. sViewsWithIds maps the three views that have ids but no
     * binding expression to slots 18, 19 and 20 of the bindings array, so mapBindings places them
     * there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sale_price2, 18);
        sViewsWithIds.put(R.id.btn_speci, 19);
        sViewsWithIds.put(R.id.ll_container, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Like mboundView0, these views carry expressions but are not exposed; the number in each name
     * is the view's slot in the bindings array, so mboundView13 is bindings[13].
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Each callback wraps this binding with a fixed id (mCallback28 has 1, mCallback29 2,
     * mCallback30 3, mCallback31 4), and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback29;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 21-slot array (slots 0 to 20), which the private
     * constructor unpacks. mDirtyFlags starts with every bit set, but the constructor's closing
     * invalidateAll replaces that with 0x8.
     */
    public HeaderGoodDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HeaderGoodDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, the one executeBindings registers the LiveData in at
        // index 0. Views come from fixed slots; for example btnSpeci comes from slot 19 and
        // llContainer from slot 20 through sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Once each view carrying an expression is in its field, its tag is cleared; the three
        // id-only views are left untouched.
        this.banner.setTag(null);
        this.ivCart.setTag(null);
        this.ivCartMinus.setTag(null);
        this.llAttr.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHour.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvSalePrice.setTag(null);
        this.tvShare.setTag(null);
        this.tvStorePrice.setTag(null);
        // setRootTag ties root to this binding, so a later lookup of the binding for the same view
        // can return this instance.
        setRootTag(root);
        // listeners
        mCallback30 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 3);
        mCallback28 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 1);
        mCallback31 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 4);
        mCallback29 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 2);
        // invalidateAll runs last, so the first pass it schedules finds every view and callback
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits, including the all-ones start
                // value, are replaced by 0x8. That bit alone still passes both the 0xd and the 0x8
                // tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 on its own, even though that bit alone
            // changes no view in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller knows the value was
        // ignored. A value of the wrong type for a known id throws ClassCastException at the cast.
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

    @Override
    public void setCartViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.CartViewModel CartViewModel) {
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            // 0x2 is outside the 0xd mask, so a new cart model changes no view by itself; only the
            // click handlers use it, and they read mCartViewModel when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cartViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xd, so the next pass reads the LiveData from the new model and
            // re-registers slot 0 on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the LiveData, is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.GoodEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<cn.com.zalvara.module_shop.net.GoodEntity> ViewModelLiveData, int fieldId) {
        // Only the whole-object id BR._all marks 0x1; returning true tells the base class to
        // schedule a rebind, and false ignores the notification.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass then
        // sets fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.zalvara.module_shop.ui.vm.CartViewModel cartViewModel = mCartViewModel;
        cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel viewModel = mViewModel;
        MutableLiveData<GoodEntity> viewModelLiveData = null;
        GoodEntity viewModelLiveDataValue = null;
        int inCartCount = 0;
        String format = null;
        double unitPrice = 0.0;
        String name = null;
        String evaluateGoodsPercent = null;
        String mapData = null;
        double takeAwayPrice = 0.0;
        String annex = null;
        String workTime = null;
        String bitrh = null;
        int evaluateCount = 0;
        boolean inCartCountZero = false;
        boolean mapDataNull = false;
        boolean annexNull = false;
        boolean bitrhEmpty = false;
        String inCartCountText = null;
        String attrText = null;
        String evaluatePercentText = null;
        String workHourText = null;
        String birthText = null;
        SpannableString unitPriceText = null;
        SpannableString takeAwayPriceText = null;
        SpannableString evaluateCountText = null;
        int cartMinusVisibility = 0;
        int attrVisibility = 0;
        int mapVisibility = 0;
        int birthVisibility = 0;
        String annexDisplay = null;

        // Entered for a LiveData change, a new detail model or a full invalidation. If the view
        // model, its LiveData or the value is missing, every derived input keeps its default
        // (count 0, null strings, 0.0 prices), and those defaults drive the visibilities below.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.liveData
                    viewModelLiveData = viewModel.getLiveData();
                }
            // Registering null when there is no LiveData drops any earlier observer, so a replaced
            // or cleared model no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelLiveData);

                if (viewModelLiveData != null) {
                    // read viewModel.liveData.value
                    viewModelLiveDataValue = viewModelLiveData.getValue();
                }

                if (viewModelLiveDataValue != null) {
                    // read viewModel.liveData.value.inCartCount
                    inCartCount = viewModelLiveDataValue.getInCartCount();
                    // read viewModel.liveData.value.format
                    format = viewModelLiveDataValue.getFormat();
                    // read viewModel.liveData.value.unitPrice
                    unitPrice = viewModelLiveDataValue.getUnitPrice();
                    // read viewModel.liveData.value.name
                    name = viewModelLiveDataValue.getName();
                    // read viewModel.liveData.value.evaluateGoodsPercent
                    evaluateGoodsPercent = viewModelLiveDataValue.getEvaluateGoodsPercent();
                    // read viewModel.liveData.value.mapData
                    mapData = viewModelLiveDataValue.getMapData();
                    // read viewModel.liveData.value.takeAwayPrice
                    takeAwayPrice = viewModelLiveDataValue.getTakeAwayPrice();
                    // read viewModel.liveData.value.annex
                    annex = viewModelLiveDataValue.getAnnex();
                    // read viewModel.liveData.value.workTime
                    workTime = viewModelLiveDataValue.getWorkTime();
                    // read viewModel.liveData.value.bitrh
                    bitrh = viewModelLiveDataValue.getBitrh();
                    // read viewModel.liveData.value.evaluateCount
                    evaluateCount = viewModelLiveDataValue.getEvaluateCount();
                }

            // Example: inCartCount 3 gives the text "3" and, below, VISIBLE for the minus icon and
            // count. A count of 0 gives "0" but hides both with INVISIBLE, which keeps their
            // space.
            inCartCountZero = inCartCount == 0;
            inCartCountText = "" + inCartCount;
            attrText = mboundView8.getResources().getString(R.string.attr, format);
            // Each price goes through BindingTool.fmt2f and then priceDisplay, which returns the
            // SpannableString set on the text view; a missing entity formats 0.0.
            String unitPriceFmt = cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(unitPrice);
            evaluatePercentText = mboundView15.getResources().getString(R.string.user_evaluate_percentage, evaluateGoodsPercent);
            // A null mapData later makes llAttr INVISIBLE, which keeps its space, while
            // mboundView16 becomes GONE and gives its space up.
            mapDataNull = mapData == null;
            String takeAwayPriceFmt = cn.com.zalvara.module_shop.utils.BindingTool.fmt2f(takeAwayPrice);
            annexNull = annex == null;
            workHourText = tvHour.getResources().getString(R.string.work_hour, workTime);
            birthText = mboundView9.getResources().getString(R.string.birth, bitrh);
            // TextUtils.isEmpty treats null and zero-length alike, so either one hides
            // mboundView9.
            bitrhEmpty = TextUtils.isEmpty(bitrh);
            String evaluateCountRaw = mboundView14.getResources().getString(R.string.user_evaluate, evaluateCount);
                if((dirtyFlags & 0xdL) != 0) {
                    if(inCartCountZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(mapDataNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(annexNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(bitrhEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            // read viewModel.liveData.value.inCartCount == 0 ? View.INVISIBLE : View.VISIBLE
            cartMinusVisibility = inCartCountZero ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            // read BindingTool.priceDisplay(BindingTool.fmt2f(viewModel.liveData.value.unitPrice))
            unitPriceText = cn.com.zalvara.module_shop.utils.BindingTool.priceDisplay(unitPriceFmt);
            // The suffix is appended after the template is filled, so it appears even when
            // evaluateGoodsPercent is null.
            evaluatePercentText = evaluatePercentText + " >";
            // read viewModel.liveData.value.mapData == null ? View.INVISIBLE : View.VISIBLE
            attrVisibility = mapDataNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            // read viewModel.liveData.value.mapData == null ? View.GONE : View.VISIBLE
            mapVisibility = mapDataNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // read BindingTool.priceDisplay(BindingTool.fmt2f(viewModel.liveData.value.takeAwayPrice))
            takeAwayPriceText = cn.com.zalvara.module_shop.utils.BindingTool.priceDisplay(takeAwayPriceFmt);
            // read TextUtils.isEmpty(viewModel.liveData.value.bitrh) ? View.INVISIBLE : View.VISIBLE
            birthVisibility = bitrhEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            // read BindingTool.differentSize(user_evaluate text, 4, 12)
            evaluateCountText = cn.com.zalvara.module_shop.utils.BindingTool.differentSize(evaluateCountRaw, 4, 12);
        }

        // A null annex is swapped for an empty string before it reaches the banner display
        // adapter.
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.liveData.value.annex == null ? "" : viewModel.liveData.value.annex
                annexDisplay = annexNull ? "" : annex;
        }

        // Every entity-derived view is written on each such pass, not only the ones whose values
        // changed.
        if ((dirtyFlags & 0xdL) != 0) {

            cn.com.zalvara.lib_service.utils.BindingAptKt.display(this.banner, annexDisplay);
            this.ivCartMinus.setVisibility(cartMinusVisibility);
            this.llAttr.setVisibility(attrVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, evaluateCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, evaluatePercentText);
            this.mboundView16.setVisibility(mapVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, unitPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, attrText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, birthText);
            this.mboundView9.setVisibility(birthVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, workHourText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, inCartCountText);
            // tvNum shares the minus icon's visibility, so the count and its minus button appear
            // and vanish together.
            this.tvNum.setVisibility(cartMinusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalePrice, takeAwayPriceText);
        }
        // Listeners, the strike-through on mboundView3 (which holds the unit price) and the
        // store-price label never change, so they are applied only on a full invalidation, such as
        // the first pass after construction, and not on model or LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivCart.setOnClickListener(mCallback30);
            this.ivCartMinus.setOnClickListener(mCallback29);
            this.mboundView13.setOnClickListener(mCallback31);
            cn.com.zalvara.lib_service.utils.BindingAptKt.showLineThrough(this.mboundView3, true);
            this.tvShare.setOnClickListener(mCallback28);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorePrice, tvStorePrice.getResources().getString(R.string.store_price));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            cn.com.zalvara.module_shop.ui.vm.CartViewModel cartViewModel = mCartViewModel;
            cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel viewModel = mViewModel;
            MutableLiveData<GoodEntity> viewModelLiveData = null;

            // sourceId is the number given to each callback in the constructor: 1 is tvShare, 2
            // ivCartMinus, 3 ivCart and 4 mboundView13. A click that arrives before the needed
            // models are set does nothing.
            switch(sourceId) {
                case 3: {
                            // Both models are required: the cart model makes the change and the
                            // detail model supplies the entity. The LiveData's current value is
                            // passed as it is, possibly null, with true.
                            if (cartViewModel != null && viewModel != null) {
                                // read viewModel.liveData
                                viewModelLiveData = viewModel.getLiveData();
                                if (viewModelLiveData != null) {
                                    // 加入购物车
                                    cartViewModel.addToCart(viewModelLiveData.getValue(), true);
                                }
                            }
                        break;
                }
                case 2: {
                            // Same checks as case 3, but addToCart receives false instead of true.
                            if (cartViewModel != null && viewModel != null) {
                                // read viewModel.liveData
                                viewModelLiveData = viewModel.getLiveData();
                                if (viewModelLiveData != null) {
                                    // 从购物车中去掉
                                    cartViewModel.addToCart(viewModelLiveData.getValue(), false);
                                }
                            }
                        break;
                }
                case 1: {
                            // Sharing and the evaluate action need only the detail model, plus the
                            // root view's context.
                            if (viewModel != null) {
                                // read viewModel.liveData
                                viewModelLiveData = viewModel.getLiveData();
                                if (viewModelLiveData != null) {
                                    // 分享微信
                                    viewModel.shareWechat(getRoot().getContext(), viewModelLiveData.getValue());
                                }
                            }
                        break;
                }
                case 4: {
                            if (viewModel != null) {
                                // read viewModel.liveData
                                viewModelLiveData = viewModel.getLiveData();
                                if (viewModelLiveData != null) {
                                    // 评价中心
                                    viewModel.onClickEvaluate(getRoot().getContext(), viewModelLiveData.getValue());
                                }
                            }
                        break;
                }
            }
    }
}
