/*
 * Binds the home fragment layout to three variables (an ImageEntity model, an SpUtil store and a
 * HomeViewModel) and pushes their values into the views. Setters record a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, fills tvLocation from the
 * stored address string and, on a full invalidation, attaches four click listeners. Each listener
 * reports back through _internalCallbackOnClick with its source id, and every id ends in
 * HomeViewModel.startSearch with the root view's context. The bit values are 0x2 for sp, 0x4 for
 * the view model and 0x8 for a full invalidation.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;

/**
 * Implements the callback listener interface so the four OnClickListener objects built in the
 * constructor can hand their clicks back to this binding along with their source id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements cn.com.zalvara.module_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 6 to 17 of the bindings array that mapBindings fills. Slots 0
        // to 5 are not in this table: they hold the root and the five views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.ctl, 7);
        sViewsWithIds.put(R.id.fl_title, 8);
        sViewsWithIds.put(R.id.rl_move, 9);
        sViewsWithIds.put(R.id.fl_msg, 10);
        sViewsWithIds.put(R.id.ll_tip, 11);
        sViewsWithIds.put(R.id.imageview, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.siv, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.magic_indicator, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundLayout;
    /**
     * boundLayout (slot 4) and this button (slot 5) have no public field in the base class, so
     * they are held privately here so that executeBindings can attach click listeners to them.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton boundButton;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    /**
     * Each listener carries the source id it was built with, and that id decides which case of
     * _internalCallbackOnClick runs.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates an 18-slot bindings array (indices 0 to 17), one slot per view the layout
        // exposes, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable field is watched, which is why
        // onFieldChange can only return false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        // Clears the tag on each view located for binding, while setRootTag gives the root its own
        // tag so the binding can later be found from that view.
        this.btnSearch.setTag(null);
        this.cl.setTag(null);
        this.boundLayout = (android.widget.RelativeLayout) bindings[4];
        this.boundLayout.setTag(null);
        this.boundButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.boundButton.setTag(null);
        this.rlSearch.setTag(null);
        this.tvLocation.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 4 match the switch cases in _internalCallbackOnClick. The listeners are
        // built once here and are only attached later, in executeBindings.
        clickListener1 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 1);
        clickListener2 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 2);
        clickListener4 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 4);
        // Overwrites the all-ones initial value of mDirtyFlags with the single bit 0x8 and
        // schedules the first bind, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits instead of OR-ing into them. 0x8 alone passes both the
                // 0xa test and the 0x8 test in executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit from a setter whose value
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. An id this layout does not declare leaves the binding untouched and
        // returns false, so the caller can tell the variable was ignored.
        if (BR.model == variableId) {
            setModel((cn.com.zalvara.module_shop.net.ImageEntity) variable);
        }
        else if (BR.sp == variableId) {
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

    public void setModel(@Nullable cn.com.zalvara.module_shop.net.ImageEntity Model) {
        // Only stores the model: it sets no dirty bit and requests no rebind.
        this.mModel = Model;
    }
    public void setSp(@Nullable cn.com.zalvara.lib_common.utils.SpUtil Sp) {
        this.mSp = Sp;
        synchronized(this) {
            // Bit 0x2 marks sp as changed. executeBindings tests it through the 0xa mask to
            // refresh tvLocation.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that sp changed, then schedules a rebind instead of
        // binding immediately.
        notifyPropertyChanged(BR.sp);
        super.requestRebind();
    }
    public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model. No view reads it during binding, because the click
            // handlers fetch mViewModel at the moment of the click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals, so the whole pass works from one consistent value
        // of each.
        cn.com.zalvara.lib_common.utils.SpUtil sp = mSp;
        cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel = mViewModel;
        java.lang.String tvLocationAndroidStringCurrentAddressDetailKeyTvLocationAndroidStringCurrentAddressDetailKeyWithDefault = null;

        // 0xa is 0x8 | 0x2, so the address text is re-read after a full invalidation or a new sp.
        // For example, setSp alone leaves 0x2; 0x2 & 0xa = 0x2, so the text updates while the 0x8
        // listener block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // With no sp the text stays null. With an sp, a missing key yields the empty
                // default.
                if (sp != null) {
                    // read sp.getString("current_address_detail_key", "")
                    tvLocationAndroidStringCurrentAddressDetailKeyTvLocationAndroidStringCurrentAddressDetailKeyWithDefault = sp.getString("current_address_detail_key", "");
                }
        }
        // Listeners are attached only on a full invalidation, since the listener objects never
        // change once built.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSearch.setOnClickListener(clickListener2);
            this.boundLayout.setOnClickListener(clickListener3);
            this.boundButton.setOnClickListener(clickListener4);
            this.rlSearch.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, tvLocationAndroidStringCurrentAddressDetailKeyTvLocationAndroidStringCurrentAddressDetailKeyWithDefault);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel1 = null;
        // viewModel
        cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel2 = null;
        // getRoot().getContext()
        android.content.Context getRootGetContext = null;
        // getRoot().getContext()
        android.content.Context getRootGetContext1 = null;
        // viewModel
        cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel3 = null;
        // getRoot()
        android.view.View getRoot = null;
        // getRoot().getContext()
        android.content.Context getRootGetContext3 = null;
        // getRoot().getContext()
        android.content.Context getRootGetContext5 = null;


        // sourceId 1 is rlSearch, 2 is btnSearch, 3 is boundLayout and 4 is boundButton. Each case
        // reads mViewModel at click time and calls startSearch with the root view's context; if no
        // view model is set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel1 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    // getRoot()
                    getRoot = getRoot();
                    // getRoot().getContext()
                    getRootGetContext5 = getRoot.getContext();

                    viewModel1.startSearch(getRootGetContext5);
                }
                break;
            }
            // Same path as case 1, triggered by the search button.
            case 2: {
                // viewModel
                viewModel2 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull3) {




                    // getRoot().getContext()
                    getRootGetContext3 = getRoot().getContext();

                    viewModel2.startSearch(getRootGetContext3);
                }
                break;
            }
            // Same path, triggered by the private boundLayout row.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // getRoot().getContext()
                    getRootGetContext1 = getRoot().getContext();

                    viewModel.startSearch(getRootGetContext1);
                }
                break;
            }
            // Same path, triggered by the private boundButton.
            case 4: {
                // viewModel
                viewModel3 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull2) {




                    // getRoot().getContext()
                    getRootGetContext = getRoot().getContext();

                    viewModel3.startSearch(getRootGetContext);
                }
                break;
            }
        }
    }
}
