/*
 * Connects a PagingDataAdapter's load states to a SmartRefreshLayout's refresh and load-more
 * indicators. Each function registers a listener with its own captured flag, which is set on
 * Loading. A later NotLoading state finishes the indicator only if that flag is set, so states
 * that arrive before any load this listener saw start are ignored. withRefresh also shows or hides
 * an optional empty view from the item count.
 */
package cn.com.zalvara.lib_common.ktx

import android.view.View

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 添加刷新状态监听，当刷新完成或失败时更新ui，同时判断是否到底，以空视图的方式提示
 */
fun PagingDataAdapter<*, *>.withRefresh(
    refreshLayout: SmartRefreshLayout,
    emptyView: View? = null
) {
    var hasRefreshing = false
    addLoadStateListener {
        when (it.refresh) {
            is LoadState.NotLoading -> {
                if (hasRefreshing) {
                    hasRefreshing = false
                    refreshLayout.finishRefresh(true)
                    // The empty view shows only when paging has ended with no items; with more
                    // pages to come it is hidden.
                    if (it.source.append.endOfPaginationReached) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                        if (itemCount < 1) {
                            emptyView?.visibility = View.VISIBLE
                        } else {
                            emptyView?.visibility = View.GONE
                        }
                    } else {
                        emptyView?.visibility = View.GONE
                    }
                }
            }
            is LoadState.Loading -> {
                hasRefreshing = true
                // Clears a no-more-data mark left by an earlier end of pagination, so load more
                // can work again after this refresh.
                refreshLayout.resetNoMoreData()
            }
            is LoadState.Error -> {
                // The flag stays set on error, so a later NotLoading state still finishes the
                // refresh and updates the empty view.
                refreshLayout.finishRefresh(false)
            }
        }
    }
}

/**
 * 添加加载更多状态监听，没有更多数据时更新ui，否则恢复加载更多按钮
 */
fun PagingDataAdapter<*, *>.withLoadMore(refreshLayout: SmartRefreshLayout) {
    var hasLoadingMore = false
    addLoadStateListener {
        when (it.append) {
            is LoadState.NotLoading -> {
                if (hasLoadingMore) {
                    hasLoadingMore = false
                    // Reads the source's append state, so only the paging source's end of
                    // pagination ends load more.
                    if (it.source.append.endOfPaginationReached) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore(true)
                    }
                }
            }
            is LoadState.Loading -> {
                hasLoadingMore = true
                refreshLayout.resetNoMoreData()
            }
            is LoadState.Error -> {
                refreshLayout.finishLoadMore(false)
            }
        }
    }
}
