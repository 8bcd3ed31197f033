/*
 * Declares the typed binding for the item_good_evalute layout: six final references to views of an
 * evaluation row and one bindable EvaluateItemRsp variable. The subclass locates the views and
 * passes them to the protected constructor in a fixed order, and it implements setModel so that a
 * change marks the binding dirty. Callers get an instance through the static inflate or bind
 * overloads, which resolve the layout id and the default component before delegating to
 * ViewDataBinding.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.R;
import cn.com.zalvara.module_shop.net.EvaluateItemRsp;
import cn.com.zalvara.module_shop.widget.RatingBar;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemGoodEvaluteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final RatingBar rb;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Set by the subclass's setModel; getModel returns it unchanged and gives null until a model is
   * set.
   */
  @Bindable
  protected EvaluateItemRsp mModel;

  /**
   * The parameter order must match the casts in the subclass constructor, otherwise views land in
   * the wrong fields or fail the cast.
   */
  protected ItemGoodEvaluteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llContainer, RatingBar rb, ShapeableImageView siv, TextView tvContent,
      TextView tvNickname, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.rb = rb;
    this.siv = siv;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x1 and schedules a rebind, and it accepts null.
   */
  public abstract void setModel(@Nullable EvaluateItemRsp model);

  @Nullable
  public EvaluateItemRsp getModel() {
    return mModel;
  }

  @NonNull
  public static ItemGoodEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both two-argument and four-argument inflate paths end here with the item_good_evalute layout
    // id.
    return ViewDataBinding.<ItemGoodEvaluteBinding>inflateInternal(inflater, R.layout.item_good_evalute, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodEvaluteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, leaving the caller to attach the returned view.
    return ViewDataBinding.<ItemGoodEvaluteBinding>inflateInternal(inflater, R.layout.item_good_evalute, null, false, component);
  }

  public static ItemGoodEvaluteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodEvaluteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result to this layout's binding type.
    return (ItemGoodEvaluteBinding)bind(component, view, R.layout.item_good_evalute);
  }
}
