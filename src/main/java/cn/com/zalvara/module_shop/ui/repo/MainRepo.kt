/*
 * Asks the server whether goods are open for the stored location and posts the Boolean answer to
 * liveData.
 */
package cn.com.zalvara.module_shop.ui.repo

import cn.com.zalvara.lib_common.model.SingleLiveData
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.net.GoodsIfOpenReq
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.lib_common.net.serverData

class MainRepo(private val shopService: ShopService) {

    val liveData = SingleLiveData<Boolean>()

    suspend fun goodsIfOpen() {
        // Missing coordinates become empty strings, so the request is still sent.
        val lat = SpUtil.getString("latitude") ?: ""
        val lng = SpUtil.getString("longitude") ?: ""
        val state = shopService.goodsIfOpen(GoodsIfOpenReq(lat, lng).toReqBody()).serverData()
        if (state.succeeded) {
            val response = (state as DataResult.Success).data
            // A non-200 reply posts nothing.
            if (response.code == 200) {
                liveData.value = response.data
            }
        }
        // A failed request is logged and reported as true, so observers treat an error like a true
        // reply.
        if (state is DataResult.Error) {
            state.exception.printStackTrace()
            liveData.value = true
        }
    }
}
