/*
 * Binds one EvaluateItemRsp to an evaluation row: picture, nickname, formatted comment date,
 * comment text, and the visibility of a container. setModel stores the model, sets dirty bit 0x1
 * and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings later snapshots and
 * clears those bits under the object lock, derives each display value from the model in one pass
 * and writes them to the views. A null model still runs the pass, with null strings and a
 * commentTime of 0.
 */
package cn.com.zalvara.module_shop.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.utils.BindingTool;

import com.blankj.utilcode.util.TimeUtils;

public class ItemGoodEvaluteBindingImpl extends ItemGoodEvaluteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rb has an id but no expression, so mapBindings finds it by id and places it at slot 6,
        // after the bound views in slots 1 to 5.
        sViewsWithIds.put(R.id.rb, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGoodEvaluteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the five bound views at 1 to 5, and rb at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGoodEvaluteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow the superclass parameter order; for example slot 5 becomes
        // llContainer and slot 1 becomes siv.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (cn.com.zalvara.module_shop.widget.RatingBar) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate each bound view; rb is located by
        // id and is not cleared.
        this.llContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.siv.setTag(null);
        this.tvContent.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass fills every view even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation, and any bit in mask 0x3 makes executeBindings
                // rewrite every view.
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
        if (BR.model == variableId) {
            // A variable of another type throws ClassCastException here, and any other id makes
            // the method return false.
            setModel((cn.com.zalvara.module_shop.net.EvaluateItemRsp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.zalvara.module_shop.net.EvaluateItemRsp Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll while adding 0x1 for the model change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the model property, then schedules executeBindings.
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
        // Reading and resetting the flags in one locked step means a setModel during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAnnex = null;
        java.lang.String modelComment = null;
        java.lang.String modelNickName = null;
        long modelCommentTime = 0;
        java.lang.String modelImages = null;
        cn.com.zalvara.module_shop.net.EvaluateItemRsp model = mModel;
        boolean modelCommentJavaLangObjectNull = false;
        java.lang.String bindingToolImgUrlsTakeFirstModelAnnex = null;
        boolean textUtilsIsEmptyModelImages = false;
        int groupVisible = 0;
        java.lang.String modelCommentTimeString = null;
        java.lang.String tvContentText = null;

        // Bits 0x1 and 0x2 lead to the same work, so every value below is recomputed from the
        // current model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: null strings and a commentTime
                // of 0, which is still formatted as a date.
                if (model != null) {
                    // read model.commentTime
                    modelCommentTime = model.getCommentTime();
                    // read model.annex
                    modelAnnex = model.getAnnex();
                    // read model.comment
                    modelComment = model.getComment();
                    // read model.nickName
                    modelNickName = model.getNickName();
                    // read model.images
                    modelImages = model.getImages();
                }


                // read TimeUtils.millis2String(modelCommentTime, "yyyy.MM.dd")
                modelCommentTimeString = TimeUtils.millis2String(modelCommentTime, "yyyy.MM.dd");
                // read BindingTool.imgUrlsTakeFirst(modelAnnex)
                bindingToolImgUrlsTakeFirstModelAnnex = BindingTool.imgUrlsTakeFirst(modelAnnex);
                // read modelComment == null
                modelCommentJavaLangObjectNull = (modelComment) == (null);
                // read TextUtils.isEmpty(modelImages)
                textUtilsIsEmptyModelImages = TextUtils.isEmpty(modelImages);
            // The bits 0x4 to 0x20 added here record branch choices in the local copy only and are
            // not written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCommentJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyModelImages) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read TextUtils.isEmpty(modelImages) ? View.GONE : View.VISIBLE
                groupVisible = ((textUtilsIsEmptyModelImages) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // a missing comment shows the "no evaluation" text instead
                if(modelCommentJavaLangObjectNull) {
                    // Only null selects the placeholder, so an empty comment string is shown as
                    // empty text.
                    tvContentText = tvContent.getResources().getString(R.string.no_evaluate);
                }
                else {
                    tvContentText = modelComment;
                }
        }
        // Every view is written in one group whenever bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: images that are null or "" give GONE and hide llContainer, and any
            // non-empty images string shows it; this does not depend on annex, which feeds the
            // picture.
            this.llContainer.setVisibility(groupVisible);
            // siv receives only the first URL that BindingTool.imgUrlsTakeFirst takes from annex,
            // with null as the third argument.
            cn.com.zalvara.lib_service.utils.BindingAptKt.display(this.siv, bindingToolImgUrlsTakeFirstModelAnnex, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, modelNickName);
            // Example: a null model leaves commentTime at 0, so tvTime shows millisecond 0
            // formatted as yyyy.MM.dd in the device time zone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelCommentTimeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
