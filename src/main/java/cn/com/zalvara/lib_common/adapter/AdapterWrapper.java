/*
 * Wraps any RecyclerView adapter and shows header views before its items and footer views after
 * them. The constructor registers an observer on the inner adapter. That observer re-announces
 * each inner change on the wrapper, with positions moved past the headers. Creation, binding, view
 * types and counts all split positions the same way: headers first, then the inner items, then
 * footers. Headers and footers are found by their view-type keys. adjustGridLayout makes those
 * rows span the full width of a grid.
 */
package cn.com.zalvara.lib_common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These counters are static, so all wrappers share the key sequences. Keys rise with each new
     * view, and because SparseArray sorts by key, views show in the order they were added.
     */
    private static int HEADER_TYPE = 1000000;
    private static int FOOTER_TYPE = 2000000;

    private final SparseArray<View> headers = new SparseArray<>();
    private final SparseArray<View> footers = new SparseArray<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public AdapterWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.mAdapter = adapter;
        // Changes of the inner adapter reach the wrapper's observers, shifted past the headers.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // The move is forwarded as a single-item move between the two shifted positions;
                // itemCount is not passed on.
                notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
            }
        });
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return mAdapter;
    }

    /**
     * 添加HeaderView
     *
     * @param view 需要添加的View
     */
    public void addHeaderView(View view) {
        // A view already present is not added again, but the list is refreshed either way.
        if (headers.indexOfValue(view) < 0) {
            headers.put(HEADER_TYPE++, view);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加FooterView
     *
     * @param view 需要添加的View
     */
    public void addFooterView(View view) {
        if (footers.indexOfValue(view) < 0) {
            footers.put(FOOTER_TYPE++, view);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type alone decides the holder. Header and footer keys get a plain holder around
        // the stored view, and every other type is created by the inner adapter, so inner types
        // must not equal any header or footer key.
        if (isHeaderViewType(viewType)) {
            View headerView = headers.get(viewType);
            return onCreateHeaderFooterViewHolder(headerView);
        } else if (isFooterViewType(viewType)) {
            View footerView = footers.get(viewType);
            return onCreateHeaderFooterViewHolder(footerView);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * Public, so a subclass can return its own holder type for header and footer rows.
     */
    public RecyclerView.ViewHolder onCreateHeaderFooterViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows need no binding; inner items are bound at their position minus
        // the header count.
        if (position < headers.size()) {
        } else if (position >= headers.size() + mAdapter.getItemCount()) {
        } else {
            mAdapter.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 1 header, 4 inner items and 2 footers: position 0 gives the header key, and
        // positions 1 to 4 ask the inner adapter for 0 to 3. Position 6 gives footers.keyAt(6 - 1
        // - 4), which is keyAt(1).
        if (position < headers.size()) {
            return getHeaderType(position);
        } else if (position >= headers.size() + mAdapter.getItemCount()) {
            return getFooterType(position - headers.size() - mAdapter.getItemCount());
        }
        return mAdapter.getItemViewType(position - headers.size());
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + headers.size() + footers.size();
    }

    private boolean isHeaderViewType(int viewType) {
        return headers.indexOfKey(viewType) >= 0;
    }

    private boolean isFooterViewType(int viewType) {
        return footers.indexOfKey(viewType) >= 0;
    }

    private int getHeaderType(int position) {
        return headers.keyAt(position);
    }

    private int getFooterType(int position) {
        return footers.keyAt(position);
    }

    public void adjustGridLayout(RecyclerView recyclerView) {
        // The RecyclerView must already have a GridLayoutManager set, because the cast and the
        // call on its result need one.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 3, header and footer rows take all 3 spans, while each
                // inner item takes 1, so items fill three per row.
                if (position < headers.size()) {
                    return layoutManager.getSpanCount();
                } else if (position >= headers.size() + mAdapter.getItemCount()) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
    }
}
