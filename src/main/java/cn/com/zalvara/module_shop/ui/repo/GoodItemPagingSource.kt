/*
 * Pages the goods of one category for Paging 3, keyed by a page number that starts at 1. Each load
 * reads the saved city and coordinates from SpUtil and the stored user's id from DbHelper. It
 * sends these, the page number and params.loadSize through goodsListByCategoryV2, then maps the
 * unwrapped reply to a Page or an Error. A page shorter than loadSize ends appending, and a
 * refresh restarts at page 1.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cn.com.zalvara.lib_common.base.BaseApplication
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.net.GoodListReq
import cn.com.zalvara.module_shop.net.ShopService

import cn.com.zalvara.lib_common.net.serverData

class GoodItemPagingSource(
    val service: ShopService,
    val category: Int
) :
    PagingSource<Int, GoodEntity>() {

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, GoodEntity>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GoodEntity> {
        // This fallback survives only if serverResult neither succeeded nor is a DataResult.Error.
        var loadResult: LoadResult<Int, GoodEntity> =
            LoadResult.Error(Exception(BaseApplication.instance!!.getString(R.string.loading)))
        // 当前页码，默认第一页
        val page = params.key ?: 1
        // 每页数量
        val size = params.run { loadSize }
        // Location values missing from preferences are sent as empty strings.
        val address = SpUtil.getString("current_address_key") ?: ""
        val latitude = SpUtil.getString("latitude", "") ?: ""
        val longitude = SpUtil.getString("longitude", "") ?: ""
        val entity = DbHelper.queryUser()
        // A userId of 0 is sent when no user is stored locally.
        val userId = entity?.id ?: 0

        val serverResult =
            service.goodsListByCategoryV2(
                GoodListReq(
                    page_num = page,
                    page_size = size,
                    category = category,
                    city = address,
                    latitude = latitude,
                    longitude = longitude,
                    user_id = userId
                ).toReqBody()
            ).serverData()
        if (serverResult.succeeded) {
            (serverResult as DataResult.Success).data.run {
                // A non-200 code in the body turns into an Error carrying msg, or a fixed text
                // when msg is null.
                if (code != 200) loadResult =
                    LoadResult.Error(Exception(msg ?: "Error Message Null"))
                if (code == 200) {
                    val list: List<GoodEntity>? = data
                    val items = list ?: emptyList()
                    val prevKey = if (page == 1) null else page - 1
                    // The request size comes from params.loadSize, so this comparison uses the
                    // same number that was asked for. For example, page 2 returning all 15 of 15
                    // gives nextKey 3, while 7 items gives null.
                    val nextKey = if (list != null && list.size == params.loadSize) page + 1 else null

                    loadResult = LoadResult.Page(
                        data = items,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
            }
        }
        // Transport or parsing failures pass their exception straight through to Paging.
        if (serverResult is DataResult.Error) {
            loadResult =
                LoadResult.Error(serverResult.exception)
        }
        return loadResult
    }
}
