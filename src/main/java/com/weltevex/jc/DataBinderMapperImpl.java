/*
 * Tells data binding which binding class belongs to a layout tag. This mapper knows only
 * activity_splash, and collectDependencies passes lookups on to the library mappers for the
 * layouts they own.
 */
package com.weltevex.jc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltevex.jc.databinding.ActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The app module's mapper: its one layout, activity_splash, and the mappers of the modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Returning null lets the other mappers answer for layouts they own.
    if (layoutId != R.layout.activity_splash) {
      return null;
    }
    // A root inflated from this layout carries this tag. Any other tag throws rather than binding
    // views of the wrong shape.
    if ("layout/activity_splash_0".equals(view.getTag())) {
      return new ActivitySplashBindingImpl(bindingComponent, view);
    }
    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + view.getTag());
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This mapper binds no layout with several root views, so it defers to the others.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for any tag this mapper does not know.
    return "layout/activity_splash_0".equals(tag) ? R.layout.activity_splash : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR id 0 is _all, which signals that every property changed.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.zalvara.lib_common.DataBinderMapperImpl());
    result.add(new cn.com.zalvara.lib_service.DataBinderMapperImpl());
    result.add(new cn.com.zalvara.module_shop.DataBinderMapperImpl());
    return result;
  }
}
