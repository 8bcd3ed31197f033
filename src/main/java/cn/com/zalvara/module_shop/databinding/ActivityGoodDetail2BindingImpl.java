/*
 * Connects the views of the goods detail screen to a GoodDetailViewModel and a CartViewModel.
 * mapBindings gathers the views into a nine-slot array, and the constructor casts them into the
 * superclass fields and creates click callbacks with ids 1 and 2. Each setter stores its model,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits
 * under a lock, attaches the click listeners only after a full invalidation, and rebinds the
 * included title. A click goes through _internalCallbackOnClick, which picks the model's method by
 * callback id and does nothing if that model is null.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.BR;

public class ActivityGoodDetail2BindingImpl extends ActivityGoodDetail2Binding implements cn.com.zalvara.module_shop.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; the view_title layout is included inside the view at index 1, and its
        // binding is stored at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_title"},
            new int[] {4},
            new int[] {cn.com.zalvara.lib_common.R.layout.view_title});
        // Views with ids but no expressions get slots 5 to 8, so the superclass can still hold
        // fields for them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.fl_container, 5);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.refresh_layout, 6);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.recycler_view, 7);
        sViewsWithIds.put(cn.com.zalvara.module_shop.R.id.btn, 8);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;

    public ActivityGoodDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the nine-slot array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGoodDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and only viewTitle is observed, as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[4]
            );
        this.btnCart.setTag(null);
        this.btnHome.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding, so its changes reach onFieldChange as field 0.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // listeners
        mCallback23 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 1);
        mCallback24 = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x8, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Only 0x8 stays set, which is the one bit
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either set bits here or pending work in the included title binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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
            // Returning false tells the caller that this layout does not declare the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.CartViewModel CartViewModel) {
        // No view reads this model during binding. The click handler reads the field at click
        // time, so the new model takes effect on the next click.
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cartViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title binding so its observations follow the same
        // lifecycle.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed. Returning false for any other id means no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((cn.com.zalvara.lib_common.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(cn.com.zalvara.lib_common.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a change to one property is ignored.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter that runs during
        // binding then sets fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.zalvara.module_shop.ui.vm.CartViewModel cartViewModel = mCartViewModel;
        cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel viewModel = mViewModel;
        // After setViewModel alone the flags are 0x4, so this test fails and the listeners are not
        // attached again. They are attached only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCart.setOnClickListener(mCallback24);
            this.btnHome.setOnClickListener(mCallback23);
        }
        // The included title runs its own pending bindings on every pass, even when no bit is set
        // here.
        executeBindingsOn(viewTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cartViewModel
        cn.com.zalvara.module_shop.ui.vm.CartViewModel cartViewModel = mCartViewModel;
        // cartViewModel != null
        boolean cartViewModelJavaLangObjectNull = false;
        // viewModel
        cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // For example, btnHome holds mCallback23 with id 1, so a tap calls
        // viewModel.onClickHome(). btnCart holds mCallback24 with id 2, so a tap calls
        // cartViewModel.onClickCart(). If the model is still null, the tap has no effect.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickHome();
                }
                break;
            }
            case 2: {
                // cartViewModel != null
                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                if (cartViewModelJavaLangObjectNull) {


                    cartViewModel.onClickCart();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): cartViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
