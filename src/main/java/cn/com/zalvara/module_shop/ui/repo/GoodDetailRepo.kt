/*
 * Loads one good's detail and reports a click on it. Each call has its own pair of LiveData.
 * getDetail drives loadStateLiveData and then liveData, while addGoodsClick drives
 * addLoadStateLiveData and then addData. Each method sets its state before its data, and maps both
 * non-200 codes and transport errors to FAILURE.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.lifecycle.MutableLiveData

import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.net.AddGoods
import cn.com.zalvara.module_shop.net.GoodDetailReq
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.net.ShopService

import cn.com.zalvara.lib_common.net.serverData

class GoodDetailRepo(private val shopService: ShopService) {

    val liveData = MutableLiveData<GoodEntity>()

    val addData = MutableLiveData<Any?>()

    val loadStateLiveData = MutableLiveData<LoadState?>()

    val addLoadStateLiveData = MutableLiveData<LoadState?>()

    val totalPriceLiveData = MutableLiveData<Double?>()



    suspend fun getDetail(id: Int) {
        // LOADING is set first so the detail screen can show progress until the request resolves.
        loadStateLiveData.setValue(LoadState.LOADING)
        // When no user is stored locally, user id 0 is sent so the request still goes out.
        val result = shopService.goodDetail(GoodDetailReq(id, DbHelper.queryUser()?.id ?: 0).toReqBody()).serverData()
        if (result.succeeded) {
            val model = (result as DataResult.Success).data
            if (model.code == 200) {
                val data: GoodEntity? = model.data
                // SUCCESS is set even when data is null, because detail has no empty state.
                loadStateLiveData.setValue(LoadState.SUCCESS)
                liveData.setValue(data)
            }
            if (model.code != 200) {
                loadStateLiveData.setValue(LoadState.FAILURE)
            }
        }
        // Transport errors are reported exactly like non-200 codes, so observers cannot tell them
        // apart.
        if (result is DataResult.Error) {
            loadStateLiveData.setValue(LoadState.FAILURE)
        }
    }

    /**
     * Reports on addLoadStateLiveData, so the click report's outcome never changes the state the
     * detail screen observes.
     */
    suspend fun addGoodsClick(id: Int) {
        val result = shopService.addGoodsClick(AddGoods(id).toReqBody()).serverData()
        if (result.succeeded) {
            val model = (result as DataResult.Success).data
            if (model.code == 200) {
                val data: Any? = model.data
                // The state is set before addData, in the same order getDetail uses.
                addLoadStateLiveData.setValue(LoadState.SUCCESS)
                addData.setValue(data)
            }
            if (model.code != 200) {
                addLoadStateLiveData.setValue(LoadState.FAILURE)
            }
        }
        if (result is DataResult.Error) {
            // A network failure here only marks addLoadStateLiveData, and addData keeps its
            // previous value.
            addLoadStateLiveData.setValue(LoadState.FAILURE)
        }
    }


}
