/*
 * Holds direct references to the search screen's views, so callers can read the query, react to
 * the search button and drive the refreshable result list without looking views up by id. A
 * concrete subclass fills the six final fields once, in its constructor, and they stay fixed for
 * the life of the binding. Callers get an instance from one of the static inflate methods, which
 * inflate the activity_search layout, or from bind on a view already inflated from that layout.
 */
package cn.com.zalvara.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.module_shop.R;

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_search: the search bar (flTitle) and the paged result list with its
 * empty view.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayoutCompat flTitle;

  @NonNull
  public final MaterialButton mbSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses pass views they have already resolved from the layout. Each field is assigned once
   * here, so a view swapped into the hierarchy later is not reflected in the binding.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, EditText etSearch, LinearLayoutCompat flTitle, MaterialButton mbSearch,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.flTitle = flTitle;
    this.mbSearch = mbSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, so this is the overload to call unless a
    // specific component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root's layout parameters are not
    // applied until the caller adds the view to a container.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_search hierarchy. The cast assumes the binding that
    // comes back belongs to this layout.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
