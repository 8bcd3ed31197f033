/*
 * Concrete binding for popup_tips that copies the tip string into the content TextView. The
 * constructor maps four views into an array, passes slots 3, 1 and 2 to the base as close, content
 * and title, then marks everything dirty. setTipStr and invalidateAll set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and writes the text when
 * either bit is set. mDirtyFlags is the shared state, always touched under synchronized(this).
 */
package cn.com.zalvara.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.BR;
import cn.com.zalvara.module_shop.R;

public class PopupTipsBindingImpl extends PopupTipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to array slots: title to slot 2, close to slot 3; slot 0 is the root layout
    // and slot 1 the content view, which are found by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tips_title, 2);
    sViewsWithIds.put(R.id.tv_tip_close, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PopupTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, one slot each for root, content, title and close.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PopupTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root and content view carry binding tags from the layout; they are cleared once the
    // views are mapped.
    this.mboundView0.setTag(null);
    this.tvTipsContent.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the content text is set (to null) even if setTipStr is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x2 means a full refresh, and replacing the initial
        // all-ones value drops unused bits.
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
    // Any other id returns false so the caller knows the variable is not part of this layout; a
    // non-String value throws ClassCastException.
    if (BR.tipStr == variableId) {
      setTipStr((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTipStr(@Nullable String TipStr) {
    this.mTipStr = TipStr;
    synchronized(this) {
      // ORed so a pending full-refresh bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tipStr);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given a local field count of 0, so no observed field exists and nothing is
    // handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a setter running after this point sets a fresh
      // bit and schedules another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tipStr = mTipStr;
    // 0x3 covers both bits: flags 0x1 after setTipStr or 0x2 after invalidateAll each give a
    // non-zero result and update the text.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTipsContent, tipStr);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tipStr
      flag 1 (0x2L): null
    flag mapping end*/
}
