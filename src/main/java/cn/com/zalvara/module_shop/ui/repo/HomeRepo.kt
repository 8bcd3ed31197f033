/*
 * Fetches shop home-screen data through ShopService and publishes each result into its own
 * MutableLiveData. Every fetch unwraps the reply with serverData() and reads the payload only when
 * the server code is 200. Only the category fetch also reports progress through loadStateLiveData;
 * the other fetches just log failures. The values are assigned with LiveData.value, so these
 * suspend functions must run on the main thread. The paged goods list is exposed as a Flow instead
 * of LiveData.
 */
package cn.com.zalvara.module_shop.ui.repo

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_service.net.ReqBody
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.net.CategoryEntity
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.net.ImageEntity
import cn.com.zalvara.module_shop.net.ImgReq
import cn.com.zalvara.module_shop.net.NewRep
import cn.com.zalvara.module_shop.net.NewRsp
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.module_shop.net.TipsReq
import cn.com.zalvara.module_shop.net.TipsRsp

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow

import cn.com.zalvara.lib_common.net.serverData

class HomeRepo(private val shopService: ShopService) {

    /**
     * Sets the page size, the initial load and, multiplied by three, the 45-item cap of the goods
     * pager.
     */
    private val pageSize=15

    val categoryLiveData = MutableLiveData<MutableList<CategoryEntity>>()

    /**
     * Moves through LOADING, then SUCCESS, SUCCESS_EMPTY or FAILURE, during getCategoryList only.
     */
    val loadStateLiveData = MutableLiveData<LoadState>()

    suspend fun getCategoryList() {
        // LOADING is published before the request so observers can show progress while it is in
        // flight.
        loadStateLiveData.value=LoadState.LOADING
        val res= shopService.goodsKindsHotList(ReqBody("",""))
        val dataResult = res.serverData()
        if (dataResult.succeeded) {
            val data = (dataResult as DataResult.Success).data
            if (data.code == 200) {
                // A null or empty list gives SUCCESS_EMPTY. The state is set before the list, and
                // the list is published even when it is null.
                val list = data.data as MutableList<CategoryEntity>?
                loadStateLiveData.value =
                    if (list == null || list.isEmpty()) LoadState.SUCCESS_EMPTY else LoadState.SUCCESS
                categoryLiveData.value = list
            }
            // A non-200 code marks FAILURE and leaves categoryLiveData holding its previous value.
            if (data.code != 200) {
                loadStateLiveData.value = LoadState.FAILURE
            }
        }
        if (dataResult is DataResult.Error) loadStateLiveData.value=LoadState.FAILURE
    }

    val imageLiveData = MutableLiveData<ImageEntity>()

    /**
     * Publishes the image only on code 200. Every failure is dropped without a state change, so
     * imageLiveData simply keeps its old value.
     */
    suspend fun getAdImg() {
        Log.i("awdawdd11111", Gson().toJson(ImgReq(1).toReqBody()))
        val res= shopService.getAdImg(ImgReq(1).toReqBody())
        val dataResult = res.serverData()
        if (dataResult.succeeded) {
            val data = (dataResult as DataResult.Success).data
            if (data.code == 200) {
                val image: ImageEntity? = data.data
                Log.i("awdawdd11111", "+++"+data.code)
                Log.i("awdawdd11111", Gson().toJson(ImgReq(1).toReqBody()))

                imageLiveData.value =image
            }
        }
    }

    val tipsLiveData = MutableLiveData<TipsRsp>()
    /**
     * Sends TipsReq(3). It publishes the tips on code 200 and only logs server or transport
     * errors.
     */
    suspend fun showTips() {
        val res= shopService.tips(TipsReq(3).toReqBody())
        val dataResult = res.serverData()
        if (dataResult.succeeded) {
            val data = (dataResult as DataResult.Success).data
            if (data.code == 200) {
                LogUtils.e("aa", data.data, data.msg)
                val tips: TipsRsp? = data.data
                tipsLiveData.value = tips
            }
            if (data.code != 200) {
                LogUtils.e(data.code, data.msg ?: "Error Message Null")
            }
        }
        if (dataResult is DataResult.Error) {
            LogUtils.e(dataResult.exception)
        }
    }

    val newLiveData = MutableLiveData<List<NewRep>>()
    /**
     * Publishes the returned list on code 200. Error codes and exceptions are only logged, with a
     * fallback text when the message is null.
     */
    suspend fun new() {
        val res= shopService.new(NewRsp("0","近仓","1.0.7").toReqBody())
        val dataResult = res.serverData()
        if (dataResult.succeeded) {
            val data = (dataResult as DataResult.Success).data
            if (data.code == 200) {
                LogUtils.e("aa", data.data, data.msg)
                val list: List<NewRep>? = data.data
                newLiveData.value = list
            }
            if (data.code != 200) {
                LogUtils.e(data.code, data.msg ?: "Error Message Null")
            }
        }
        if (dataResult is DataResult.Error) {
            LogUtils.e(dataResult.exception)
        }
    }


    /**
     * Prefetch starts 10 items before the end of the loaded data, and placeholders are off.
     * maxSize lets the pager drop pages once more than 45 items are held. The factory builds a new
     * source each time the pager needs one, because a source cannot be reused after it is
     * invalidated.
     */
    fun getCategoryGoodList(category: Int): Flow<PagingData<GoodEntity>> {
        return Pager(
            PagingConfig(
                pageSize,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = pageSize,
                maxSize = pageSize * 3
            ),
            initialKey = null,
            pagingSourceFactory = { GoodItemPagingSource(shopService,category) }).flow
    }
}
