/*
 * Locates the popup layout's root and thirteen child views and hands them to PopupBinding, but
 * binds no expressions: executeBindings only clears the dirty flags. The static sViewsWithIds
 * table maps each child's view id to a slot in the array that mapBindings fills, with slot 0
 * holding the root. The private constructor then reads the slots back by index. setViewModel
 * stores the model without marking anything dirty.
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

public class PopupBindingImpl extends PopupBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each slot number here must match the index the private constructor reads. For example,
    // R.id.add goes to 11 and arrives as bindings[11] in the add position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.wendu, 4);
    sViewsWithIds.put(R.id.recycler, 5);
    sViewsWithIds.put(R.id.pifa, 6);
    sViewsWithIds.put(R.id.recycler1, 7);
    sViewsWithIds.put(R.id.count, 8);
    sViewsWithIds.put(R.id.jian, 9);
    sViewsWithIds.put(R.id.num, 10);
    sViewsWithIds.put(R.id.add, 11);
    sViewsWithIds.put(R.id.btn_cart, 12);
    sViewsWithIds.put(R.id.btn, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1L and becomes 2L in the constructor. hasPendingBindings stays true until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 2L;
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
          // Only the viewModel id is recognised; other ids return false, and a value of the wrong
          // type under this id throws ClassCastException.
          if (BR.viewModel == variableId) {
              setViewModel((cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel) variable);
          }
          else {
              variableSet = false;
          }
      return variableSet;
  }

  public void setViewModel(@Nullable cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel ViewModel) {
      // Only stores the model: no dirty bit, no property notification and no rebind. getViewModel
      // sees the change at once, but no view is updated.
      this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
          // no bound expressions; only clear the pending flags
          synchronized(this) {
              mDirtyFlags = 0;
          }
  }

  public PopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Fourteen slots: the root in slot 0 plus the thirteen ids registered in the static block.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private PopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (android.widget.TextView) bindings[11]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.Button) bindings[13]
              , (android.widget.Button) bindings[12]
              , (android.widget.ImageView) bindings[3]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[9]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[6]
              , (androidx.recyclerview.widget.RecyclerView) bindings[5]
              , (androidx.recyclerview.widget.RecyclerView) bindings[7]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[4]
              );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      // Schedules a first pass, which here only clears the flags, so hasPendingBindings returns
      // false afterwards.
      invalidateAll();
  }

}
