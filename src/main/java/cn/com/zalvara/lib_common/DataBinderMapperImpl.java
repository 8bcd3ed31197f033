/*
 * Resolves data-binding classes for this module's layouts, of which only view_title is registered.
 * The tag string layout/view_title_0 turns into the layout resource id through getLayoutId. The
 * layout id turns into a local case number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks the root view's tag against that same string and builds a ViewTitleBindingImpl. Layouts
 * it does not know give 0 or null, and collectDependencies names the base adapters mapper
 * alongside this one.
 */
package cn.com.zalvara.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.lib_common.databinding.ViewTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_VIEWTITLE = 1;
    /**
     * SparseIntArray.get returns 0 for a layout id that was never put here, which is why both
     * getDataBinder overloads treat only values above 0 as known layouts.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title, LAYOUT_VIEWTITLE);
    }

    public DataBinderMapperImpl() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout with an untagged root view is an error, not a miss. For view_title
            // only the exact tag layout/view_title_0 builds a binding, and any other tag throws
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch (localizedLayoutId) {
                case 1:
                    if ("layout/view_title_0".equals(tag)) {
                        return new ViewTitleBindingImpl(bindingComponent, view);
                    }

                    throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
                default:
                    return null;
            }
        } else {
            // Layout ids outside this module's lookup give null rather than an exception.
            return null;
        }
    }

    /**
     * For layouts with several root views, the first view's tag is checked for a known layout.
     * This overload still returns null in every case, so view_title is bound only through the
     * single-view overload.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }

        return null;
    }

    /**
     * Maps a tag back to a layout id: layout/view_title_0 gives R.layout.view_title, while a null
     * or unregistered tag gives 0.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
            return tmpVal != null ? tmpVal : 0;
        }
    }

    /**
     * Only id 0 is registered, as _all, so any other id gives null from SparseArray.get.
     */
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Lists the data-binding base adapters mapper as a dependency of this one, in a list of
     * exactly one.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap(1);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/view_title_0", R.layout.view_title);
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }
}
