/*
 * Loads pages of the current user's orders from the shop service for the Paging library,
 * optionally filtered by a status string. Each load builds a request from the stored user's id,
 * the page key and the requested size. It then turns the server result into a Page or an Error.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.com.zalvara.lib_common.base.BaseApplication
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.OrderListReq
import cn.com.zalvara.module_shop.net.OrderListRsp
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.lib_common.net.serverData

class OrderItemPagingSource(val service: ShopService, val status: String = "") :
    PagingSource<Int, OrderListRsp>() {

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, OrderListRsp>): Int? = null


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderListRsp> {
        // This error is returned only if neither branch below replaces it.
        var loadResult: LoadResult<Int, OrderListRsp> = LoadResult.Error(
            Exception(BaseApplication.instance!!.getString(R.string.loading))
        )
        // 起始页
        val page = params.key ?: 1
        val userInfo = DbHelper.queryUser()
        // With no stored user, the request is sent with id 0.
        val id = userInfo?.id ?: 0
        val dataResult =
            service.orderList(OrderListReq(id, page, params.loadSize, status).toReqBody()).serverData()
        if (dataResult.succeeded) {
            val data = (dataResult as DataResult.Success).data
            if (data.code != 200) {
                // 请求的逻辑错误
                // A null server message is replaced so the Error always carries text.
                loadResult = LoadResult.Error(Exception(data.msg ?: "Error Message Null"))
            }
            // The next key comes from comparing the list size with loadSize: with loadSize 20, a
            // full page 3 of 20 items gives nextKey 4, while 15 items or a null list ends paging.
            if (data.code == 200) {
                val list = data.data
                loadResult = LoadResult.Page(
                    // 返回的单页数据List<T>
                    data = list ?: emptyList(),
                    // 上一页key
                    prevKey = if (page == 1) null else page - 1,
                    // 下一页key，若list size不等于pageSize，则表示没有更多数据
                    nextKey = if (list == null || list.size != params.loadSize) null else page + 1
                )
            }
        }
        // A failed request passes its exception through unchanged.
        if (dataResult is DataResult.Error) {
            val error = dataResult.exception
            loadResult = LoadResult.Error(error)
        }
        return loadResult
    }

}
