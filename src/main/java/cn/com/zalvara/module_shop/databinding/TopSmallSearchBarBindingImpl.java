/*
 * Concrete binding for top_small_search_bar that turns a tap on the root layout into a search
 * request on the view model. The constructor maps one view, clears its tag, builds a single click
 * callback with source id 1 and marks the binding dirty. executeBindings attaches that callback
 * only on a full refresh (bit 0x2), since the listener does not depend on the model; the model is
 * read only at click time in _internalCallbackOnClick. mDirtyFlags, guarded by synchronized(this),
 * is the state shared between the setters and the binding pass.
 */
package cn.com.zalvara.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.BR;

public class TopSmallSearchBarBindingImpl extends TopSmallSearchBarBinding implements cn.com.zalvara.module_shop.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id; the only mapped view is the root in slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // listeners
  private final android.view.View.OnClickListener mCallback;

  public TopSmallSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private TopSmallSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.rlTopSmall.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new cn.com.zalvara.module_shop.generated.callback.OnClickListener(this, 1);
    // Queues the first pass, which attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh replaces all bits with 0x2, the only bit executeBindings acts on.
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
    // Any other id returns false; a value that is not a HomeViewModel throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((cn.com.zalvara.module_shop.ui.vm.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 records the new model, but executeBindings does not test it because the click
      // handler reads mViewModel when the tap happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel = mViewModel;
    // Only the full-refresh bit attaches the listener; a model change alone (0x1) leaves the
    // existing listener in place.
    if ((dirtyFlags & 0x2L) != 0) {

      this.rlTopSmall.setOnClickListener(mCallback);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    cn.com.zalvara.module_shop.ui.vm.HomeViewModel viewModel = mViewModel;



    // Working on the local copy keeps the null check and the call on the same object even if
    // setViewModel runs in between.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no model set a tap does nothing; otherwise the search starts with the root view's
    // context.
    if (viewModelJavaLangObjectNull) {



      viewModel.startSearch(getRoot().getContext());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
