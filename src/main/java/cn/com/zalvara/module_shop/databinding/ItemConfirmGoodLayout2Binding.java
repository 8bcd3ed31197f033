/*
 * Declares the public view handles and the bindable CreateOrderGoodReqV2 slot for the
 * item_confirm_good_layout2 row. It also provides static factories that inflate or bind that
 * layout and return the concrete binding. setModel is abstract, so the subclass decides how a new
 * model is stored and rebound.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemConfirmGoodLayout2Binding extends androidx.databinding.ViewDataBinding {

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
    protected cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2 mModel;

    /**
     * The subclass passes the five views in this order after casting them from its slot array, so
     * the parameter order and the subclass's casts must change together.
     */
    protected ItemConfirmGoodLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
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
    public abstract void setModel(@Nullable cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2 Model);
    @Nullable
    public cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2 getModel() {
        return mModel;
    }
    @NonNull
    public static ItemConfirmGoodLayout2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the default DataBindingComponent and delegate to
        // the deprecated forms that take one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConfirmGoodLayout2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout item_confirm_good_layout2 and returns its binding. The
        // cast holds only because the layout id names this binding's own layout.
        return (ItemConfirmGoodLayout2Binding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.com.zalvara.module_shop.R.layout.item_confirm_good_layout2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemConfirmGoodLayout2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConfirmGoodLayout2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a parent itself.
        return (ItemConfirmGoodLayout2Binding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.com.zalvara.module_shop.R.layout.item_confirm_good_layout2, null, false, component);
    }
    @NonNull
    public static ItemConfirmGoodLayout2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConfirmGoodLayout2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that was already inflated from item_confirm_good_layout2; the view must
        // come from that layout for the cast to hold.
        return (ItemConfirmGoodLayout2Binding)bind(component, view, cn.com.zalvara.module_shop.R.layout.item_confirm_good_layout2);
    }
}
