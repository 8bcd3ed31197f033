/*
 * Binds activity_appraise. Each executeBindings pass shows the first image of model.annex, picked
 * by BindingTool.imgUrlsTakeFirst and passed to display, and shows model.goodsName as text. It
 * also drives the included title binding, forwarding invalidation, pending checks, the lifecycle
 * owner and execution to viewTitle. Three dirty bits share one long under the object's lock: 0x1
 * marks a change in viewTitle, 0x2 a new model and 0x4 a full rebind.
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

public class ActivityAppraiseBindingImpl extends ActivityAppraiseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 7 slots: root 0, goods image 1 and name 2 (by tag), the title include 3, then the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 0, the root, holds the include; its binding goes into slot 3 and is built from
        // lib_common's view_title layout.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{3}, new int[]{cn.com.zalvara.lib_common.R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.isv, 6);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityAppraiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, and the include slot gets a ViewTitleBinding rather than
        // a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAppraiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: viewTitle, local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (cn.com.zalvara.module_shop.widget.ImageSelectorView) bindings[6]
            , (cn.com.zalvara.module_shop.widget.RatingBar) bindings[4]
            , (cn.com.zalvara.lib_common.databinding.ViewTitleBinding) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // mapBindings has already used each layout tag to find its view, so the tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers viewTitle as local field 0, so its change notifications reach onFieldChange.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The title is invalidated as well, so its own bindings run in the same pass.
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
        // Pending work in the title counts as pending here even when this binding's own flags are
        // clear.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.model, which tells the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((cn.com.zalvara.module_shop.net.AppraiseGoodRsp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.zalvara.module_shop.net.AppraiseGoodRsp Model) {
        // The field is written before the flag and the rebind runs later, so the latest value set
        // is the one shown.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((cn.com.zalvara.lib_common.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(cn.com.zalvara.lib_common.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        // Only a full-change notification marks 0x1; any other field id returns false and changes
        // nothing.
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setModel during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.zalvara.module_shop.net.AppraiseGoodRsp model = mModel;
        java.lang.String modelAnnex = null;
        java.lang.String modelGoodsName = null;
        java.lang.String imgUrlsTakeFirstModelAnnex = null;

        // 0x6: model set (0x2) or full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model both strings stay null, and imgUrlsTakeFirst is still called
                // with null.
                if (model != null) {
                    // read model.annex
                    modelAnnex = model.getAnnex();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                }

                // read BindingTool.imgUrlsTakeFirst(model.annex)
                imgUrlsTakeFirstModelAnnex = cn.com.zalvara.module_shop.utils.BindingTool.imgUrlsTakeFirst(modelAnnex);
        }
        // A change only in viewTitle (dirtyFlags 0x1) gives 0x1 & 0x6 = 0, so the image and name
        // are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            cn.com.zalvara.lib_service.utils.BindingAptKt.display(this.mboundView1, imgUrlsTakeFirstModelAnnex, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGoodsName);
        }
        // Runs the title's pending bindings after this binding's own views are set.
        executeBindingsOn(viewTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
