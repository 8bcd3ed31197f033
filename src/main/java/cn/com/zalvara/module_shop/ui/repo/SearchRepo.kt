/*
 * Builds a paged stream of goods that match a search term. Each page is loaded from the shop
 * service by GoodItemSearchPagingSource.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.net.ShopService

import kotlinx.coroutines.flow.Flow

class SearchRepo constructor(private val shopService: ShopService) {

    private val pageSize = 15

    /**
     * 查询商品列表
     */
    fun getSearchGoodList(search: String): Flow<PagingData<GoodEntity>> {

        // Loads pages of 15 items with no placeholders, fetches the next page when 5 items remain,
        // and drops old pages once 45 items are held.
        val pagingConfig = PagingConfig(
            pageSize = pageSize,
            enablePlaceholders = false,
            prefetchDistance = 5,
            initialLoadSize = pageSize,
            maxSize = pageSize * 3
        )

        return Pager(
            config = pagingConfig,
            null,
            pagingSourceFactory = {
                GoodItemSearchPagingSource(shopService, search)
            }
        ).flow
    }
}
