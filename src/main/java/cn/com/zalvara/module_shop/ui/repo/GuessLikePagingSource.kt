/*
 * Pages goods from ShopService.guessLike for the Paging library, using page numbers that start at
 * 1. Each load sends the page, the requested size, the user id and the stored address and
 * coordinates. It turns the wrapped server reply into a Page or an Error.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cn.com.zalvara.lib_common.base.BaseApplication
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.net.GuessLikeReq
import cn.com.zalvara.module_shop.net.ShopService

import cn.com.zalvara.lib_common.net.serverData

class GuessLikePagingSource(
    val service: ShopService,
    val userId: Int
) : PagingSource<Int, GoodEntity>() {

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, GoodEntity>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GoodEntity> {
        // This error is returned only if serverData() gives neither a Success nor an Error.
        val default = Exception(BaseApplication.instance!!.getString(R.string.loading))
        var result: LoadResult<Int, GoodEntity> = LoadResult.Error(default)
        //nextKey即page，因为默认从1开始
        val page = params.key ?: 1
        val loadSize = params.loadSize
        // Missing stored values are sent as empty text rather than null.
        val city =  SpUtil.getString("current_address_key") ?: ""
        val lat =  SpUtil.getString("latitude","") ?: ""
        val lng =  SpUtil.getString("longitude","") ?: ""

        val res= service.guessLike(GuessLikeReq(page, loadSize,userId,city,lat,lng).toReqBody())

        val dataResult = res.serverData()
        if (dataResult.succeeded) {
            val data = (dataResult as DataResult.Success).data
            if (data.code != 200) result = LoadResult.Error(Exception(data.msg ?: "Error Message Null"))
            // A short or null list ends paging. For example, page 3 with loadSize 20 and 20 items
            // gives prevKey 2 and nextKey 4; 12 items gives nextKey null.
            if (data.code == 200) {
                val list: List<GoodEntity>? = data.data
                result = LoadResult.Page(
                    data = list ?: listOf(),
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (list == null || list.size != params.loadSize) null else page + 1
                )
            }
        }
        // A transport-level Error replaces the default error with its own exception.
        if (dataResult is DataResult.Error) result = LoadResult.Error(dataResult.exception)
        return result
    }
}
