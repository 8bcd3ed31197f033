/*
 * Fetches the full category list into LiveData and builds a paged stream of goods for one
 * category. getAllCategoryList reports progress on loadStateLiveData, then publishes the list to
 * categoryLiveData. getCategoryGoodList gives page loading to GoodItemPagingSource through a
 * Pager. LiveData.setValue must run on the main thread, so callers should launch the suspend
 * function there.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_service.net.ReqBody
import cn.com.zalvara.module_shop.net.CategoryEntity
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.net.ShopService

import kotlinx.coroutines.flow.Flow

import cn.com.zalvara.lib_common.net.serverData

class CategoryRepo(private val shopService: ShopService) {

    val categoryLiveData = MutableLiveData<List<CategoryEntity>?>()

    val loadStateLiveData = MutableLiveData<LoadState>()

    private val pageSize: Int = 15

    suspend fun getAllCategoryList() {
        // LOADING is published before the request starts, so observers can show progress for the
        // whole call.
        loadStateLiveData.setValue(LoadState.LOADING)
        val result = shopService.goodsKindsList(ReqBody("", "")).serverData()
        if (result.succeeded) {
            val model = (result as DataResult.Success).data
            if (model.code == 200) {
                val list: List<CategoryEntity>? = model.data
                // A null list and an empty list both map to SUCCESS_EMPTY. The state is set before
                // the list, so a state observer reacts before categoryLiveData changes.
                loadStateLiveData.setValue(
                    if (list.isNullOrEmpty()) LoadState.SUCCESS_EMPTY else LoadState.SUCCESS
                )
                categoryLiveData.setValue(list)
            }
            if (model.code != 200) {
                loadStateLiveData.setValue(LoadState.FAILURE)
            }
        }
        if (result is DataResult.Error) {
            loadStateLiveData.setValue(LoadState.FAILURE)
        }
    }

    fun getCategoryGoodList(category: Int): Flow<PagingData<GoodEntity>> {
        val config =
            PagingConfig(pageSize, pageSize.minus(10), false, pageSize, pageSize.times(3))
        val pager = Pager(config, pagingSourceFactory = {
            GoodItemPagingSource(shopService, category)
        })
        return pager.flow
    }

}
