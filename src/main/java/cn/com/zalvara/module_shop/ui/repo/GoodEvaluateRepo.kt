/*
 * Builds the paged flow of evaluations for one goods item under the given best, medium, poor and
 * havePic filters, backed by GoodEvaluatePagingSource.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import cn.com.zalvara.module_shop.net.EvaluateItemRsp
import cn.com.zalvara.module_shop.net.ShopService

import kotlinx.coroutines.flow.Flow

class GoodEvaluateRepo(private val shopService: ShopService) {
    /**
     * Pages hold 15 items and prefetch starts 5 items from the end. maxSize 45 keeps at most three
     * pages in memory, which is above the 25 (15 + 2 × 5) minimum that Paging requires. The
     * factory builds a new source on every call, because an invalidated PagingSource cannot be
     * reused.
     */
    fun getGoodEvaluateList(
        best: String,
        medium: String,
        poor: String,
        havePic: String,
        goods_id: Int
    ): Flow<PagingData<EvaluateItemRsp>> = Pager(
        config = PagingConfig(
            pageSize = 15,
            prefetchDistance = 5,
            enablePlaceholders = false,
            initialLoadSize = 15,
            maxSize = 45
        ),
        pagingSourceFactory = {
            GoodEvaluatePagingSource(
                shopService,
                best, medium, poor, havePic, goods_id
            )
        }
    ).flow
}
