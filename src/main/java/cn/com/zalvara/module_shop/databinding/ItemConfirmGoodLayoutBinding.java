/*
 * Declares the public view handles and the bindable CreateOrderGoodReq slot for the
 * item_confirm_good_layout row. It also provides static factories that inflate or bind that layout
 * and cast the result to this type. The subclass implements setModel and performs the actual
 * binding.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemConfirmGoodLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView siv;
    @NonNull
    public final android.widget.TextView tvAttr;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvPrice;
    @Bindable
    protected cn.com.zalvara.module_shop.net.CreateOrderGoodReq mModel;

    /**
     * The subclass supplies the views cast from its slot array, and the casts must match this
     * parameter order.
     */
    protected ItemConfirmGoodLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView siv
        , android.widget.TextView tvAttr
        , android.widget.TextView tvName
        , android.widget.TextView tvNum
        , android.widget.TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.siv = siv;
        this.tvAttr = tvAttr;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
    }
    public abstract void setModel(@Nullable cn.com.zalvara.module_shop.net.CreateOrderGoodReq Model);
    @Nullable
    public cn.com.zalvara.module_shop.net.CreateOrderGoodReq getModel() {
        return mModel;
    }
    @NonNull
    public static ItemConfirmGoodLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and forwards to the deprecated overload that takes
        // a component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConfirmGoodLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_confirm_good_layout through inflateInternal. The cast is valid because the
        // layout id is the one this binding is declared for.
        return (ItemConfirmGoodLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.com.zalvara.module_shop.R.layout.item_confirm_good_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemConfirmGoodLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConfirmGoodLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching; the caller adds the root view where
        // needed.
        return (ItemConfirmGoodLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.com.zalvara.module_shop.R.layout.item_confirm_good_layout, null, false, component);
    }
    @NonNull
    public static ItemConfirmGoodLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConfirmGoodLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view, which must have been inflated from item_confirm_good_layout.
        return (ItemConfirmGoodLayoutBinding)bind(component, view, cn.com.zalvara.module_shop.R.layout.item_confirm_good_layout);
    }
}
