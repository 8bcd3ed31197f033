/*
 * Loads a goods item's evaluations one page at a time for Paging 3, keyed by a page number that
 * starts at 1. Each load posts an EvaluateListReq with the goods id, the four filter strings and a
 * fixed page size of 15. It unwraps the reply through serverData and turns it into a Page or an
 * Error. Keys move by one page each step, and a refresh always restarts at page 1.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cn.com.zalvara.lib_common.base.BaseApplication
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.EvaluateItemRsp
import cn.com.zalvara.module_shop.net.EvaluateListReq
import cn.com.zalvara.module_shop.net.ShopService

import cn.com.zalvara.lib_common.net.serverData

class GoodEvaluatePagingSource(
    val service: ShopService,
    val best: String,
    val medium: String,
    val poor: String,
    val havePic: String,
    val goods_id: Int
) :
    PagingSource<Int, EvaluateItemRsp>() {

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, EvaluateItemRsp>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EvaluateItemRsp> {
        // This fallback is returned only when serverResult neither succeeded nor is a
        // DataResult.Error, since both of those branches overwrite it.
        var loadResult: LoadResult<Int, EvaluateItemRsp> =
            LoadResult.Error(Exception(BaseApplication.instance!!.getString(R.string.loading)))
        // 当前页码，默认第一页
        val page = params.key ?: 1
        // 每页数量
        val size = 15

        val serverResult =
            service.goodEvaluateList(
                EvaluateListReq(
                    goods_id = goods_id,
                    page_num = page,
                    page_size = size,
                    best = best,
                    medium = medium,
                    poor = poor,
                    havePic = havePic
                ).toReqBody()
            ).serverData()
        if (serverResult.succeeded) {
            (serverResult as DataResult.Success).data.run {
                // A reply that arrives but carries a non-200 code becomes an Error holding the
                // server's msg, or a fixed text when msg is null.
                if (code != 200) loadResult =
                    LoadResult.Error(Exception(msg ?: "Error Message Null"))
                if (code == 200) {
                    val list: List<EvaluateItemRsp>? = data
                    val items = list ?: emptyList()
                    // For example, page 3 returning 15 items with loadSize 15 gives prevKey 2 and
                    // nextKey 4, while 9 items or null data gives nextKey null and stops
                    // appending. The request always asks for 15, so this check matches only while
                    // the Pager's loadSize is also 15.
                    val prevKey = if (page == 1) null else page - 1
                    val nextKey = if (list != null && list.size == params.loadSize) page + 1 else null

                    loadResult = LoadResult.Page(
                        data = items,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
            }
        }
        // Network or parsing failures keep their own exception rather than the fallback.
        if (serverResult is DataResult.Error) {
            loadResult =
                LoadResult.Error(serverResult.exception)
        }
        return loadResult
    }
}
