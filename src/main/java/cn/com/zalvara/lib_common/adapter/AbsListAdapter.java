/*
 * A PagingDataAdapter that places header views before the paged items and footer views after them.
 * getItemCount, getItemViewType and onBindViewHolder share one layout: headers.size() header rows,
 * then the paged items, then the footers. Item positions are shifted by the header count before
 * reaching the subclass's abstract methods. Observers registered on this adapter are wrapped in a
 * proxy. The proxy adds the header count to every position PagingDataAdapter reports, so the
 * RecyclerView sees item changes at their real rows. Header and footer views are keyed by view
 * type, and the view type alone decides which holder onCreateViewHolder builds.
 */
package cn.com.zalvara.lib_common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsListAdapter<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {
    /**
     * These counters are static, so every instance draws header and footer keys from the same two
     * sequences. Each newly added view gets the next key. Because SparseArray keeps keys sorted,
     * headers and footers appear in the order they were added.
     */
    private static int HEADER_TYPE = 1000000;
    private static int FOOTER_TYPE = 2000000;
    //用于存储HeaderView
    private SparseArray<View> headers;
    //用于存储FooterView
    private SparseArray<View> footers;

    public AbsListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        headers = new SparseArray<>();
        footers = new SparseArray<>();
    }

    /**
     * A header or footer key yields a plain holder around the stored view; any other type goes to
     * onCreateItemViewHolder.
     */
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            View headerView = headers.get(viewType);
            return (VH) new RecyclerView.ViewHolder(headerView) {
            };
        } else if (isFooterViewType(viewType)) {
            View footerView = footers.get(viewType);
            return (VH) new RecyclerView.ViewHolder(footerView) {
            };
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * Receives the types from getItemViewTypeOfItem. These must differ from every header and
     * footer key, or onCreateViewHolder would build a header or footer holder for them.
     */
    public abstract VH onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Header and footer holders get no binding. Items get their position among paged items, so
        // with 2 headers, adapter position 2 binds item 0.
        if (position < headers.size()) {
        } else if (position >= getOriginalItemCount() + headers.size()) {
        } else {
            onBindItemViewHolder(holder, position - headers.size());
        }
    }

    public abstract void onBindItemViewHolder(@NonNull VH holder, int position);

    //是否是headerView
    private boolean isHeaderViewType(int viewType) {
        return headers.indexOfKey(viewType) >= 0;
    }

    //是否是footerView
    private boolean isFooterViewType(int viewType) {
        return footers.indexOfKey(viewType) >= 0;
    }

    //获取item类型
    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 items and 1 footer, 8 rows in all: positions 0 and 1 give
        // header keys, and positions 2 to 6 ask the subclass for items 0 to 4. Position 7 gives
        // footers.keyAt(7 - 5 - 2), which is keyAt(0).
        if (position < headers.size()) {
            return headers.keyAt(position);
        } else if (position >= getOriginalItemCount() + headers.size()) {
            return footers.keyAt(position - getOriginalItemCount() - headers.size());
        }
        return getItemViewTypeOfItem(position - headers.size());
    }

    protected abstract int getItemViewTypeOfItem(int position);

    @Override
    public int getItemCount() {
        // Adds the header and footer rows to PagingDataAdapter's own count of paged items.
        return super.getItemCount() + headers.size() + footers.size();
    }

    private int getOriginalItemCount() {
        // Subtracts back what the override above adds, so this equals the paged item count alone.
        return getItemCount() - headers.size() - footers.size();
    }

    /**
     * 添加HeaderView
     *
     * @param view 需要添加的View
     */
    public void addHeaderView(View view) {
        // A view already present is not added again, but the whole list is refreshed either way.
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

    /**
     * The proxy registered for each observer, so that unregistering the observer removes it. It has
     * no initializer: PagingDataAdapter's constructor registers an observer before one would run.
     */
    private Map<RecyclerView.AdapterDataObserver, AdapterDataObserverProxy> proxies;

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        if (proxies == null) proxies = new HashMap<>();
        // The proxy, not the caller's observer, is what the superclass holds, so every
        // notification passes through the position shift.
        AdapterDataObserverProxy proxy = new AdapterDataObserverProxy(observer);
        proxies.put(observer, proxy);
        super.registerAdapterDataObserver(proxy);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // Looks up and removes the proxy that was registered for this observer, since that proxy
        // is what the superclass knows.
        super.unregisterAdapterDataObserver(proxies.remove(observer));
    }

    /**
     * PagingDataAdapter reports positions counted among paged items only. This proxy adds
     * headers.size() to each position, so with 3 headers a change at item 0 reaches the observer
     * as position 3. Whole-list and restoration-policy events pass through unchanged.
     */
    private class AdapterDataObserverProxy extends RecyclerView.AdapterDataObserver {
        private RecyclerView.AdapterDataObserver observer;

        public AdapterDataObserverProxy(RecyclerView.AdapterDataObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged() {
            observer.onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            observer.onItemRangeChanged(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            observer.onItemRangeChanged(positionStart + headers.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            observer.onItemRangeInserted(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            observer.onItemRangeRemoved(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            observer.onItemRangeMoved(fromPosition + headers.size(), toPosition + headers.size(), itemCount);
        }

        @Override
        public void onStateRestorationPolicyChanged() {
            observer.onStateRestorationPolicyChanged();
        }
    }
}
