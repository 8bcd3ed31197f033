/*
 * Wraps ShopService calls for the shop's order screens and turns each result into LiveData
 * updates, toasts or LiveDataBus events. Order lists are paged through a Paging 3 Pager. Detail,
 * cancel, refund, continue-pay, evaluate and evaluated-list calls are suspend functions that
 * unwrap the serverData() result, check the body code against 200 and then notify observers.
 * loadLiveData is shared by orderDetail and orderEvaluateList, and resultLiveData by orderCancel
 * and goodEvaluate, so one observer sees both callers. Image uploads run on HlExecutor and gather
 * their URLs into imagesLiveData.
 */
package cn.com.zalvara.module_shop.ui.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.lib_common.model.SingleLiveData
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_common.utils.HlExecutor
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.lib_service.utils.WeChatPay
import cn.com.zalvara.module_shop.event.OrderAppraiseEvent
import cn.com.zalvara.module_shop.event.OrderRefundEvent
import cn.com.zalvara.module_shop.net.AppraiseGoodRsp
import cn.com.zalvara.module_shop.net.AppraiseListReq
import cn.com.zalvara.module_shop.net.ContinuePayRsp
import cn.com.zalvara.module_shop.net.GoodEvaluateReq
import cn.com.zalvara.module_shop.net.OrderCancelRsp
import cn.com.zalvara.module_shop.net.OrderDetailRsp
import cn.com.zalvara.module_shop.net.OrderListRsp
import cn.com.zalvara.module_shop.net.OrderRefundReq
import cn.com.zalvara.module_shop.net.ShopService
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelpay.PayReq
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import cn.com.zalvara.lib_common.net.serverData

/**
 * The LiveData fields below are the repository's state, so every screen holding the same instance
 * observes the results of calls made by the others.
 */
class OrderRepo constructor(private val shopService: ShopService) {


    /**
     * One value sets the page size, the initial load (15) and, multiplied by 3, the cap of 45
     * items kept in memory.
     */
    private val pageSize = 15

    //订单列表
    fun orderList(status: String): Flow<PagingData<OrderListRsp>> {
        // With a prefetch distance of 5, the next page is requested once the user scrolls within 5
        // items of the loaded end. The 45-item cap holds at most three pages, so older pages are
        // dropped. The factory runs for each new paging generation, so a refresh gets a fresh
        // source for the same status.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 5,
                enablePlaceholders = false,
                initialLoadSize = pageSize,
                maxSize = pageSize * 3
            ),
            pagingSourceFactory = { OrderItemPagingSource(shopService, status) }
        ).flow
    }

    //订单详情
    val orderDetailLiveData = MutableLiveData<OrderListRsp>()
    val loadLiveData = MutableLiveData<LoadState>()

    suspend fun orderDetail(orders_num: String) {
        // LiveData.value must be set on the main thread, so this suspend function must be called
        // from a main-thread coroutine. LOADING is shown first, and the branches below replace it
        // with SUCCESS or FAILURE.
        loadLiveData.value = LoadState.LOADING
        val data = shopService.orderDetail(OrderDetailRsp(orders_num).toReqBody()).serverData()
        // The cast on the next line relies on succeeded being true only for DataResult.Success.
        if (data.succeeded) {
            val model = (data as DataResult.Success).data
            if (model.code == 200) {
                val rsp = model.data
                // SUCCESS is set before the detail value, so load observers react before the data
                // observer receives the order.
                loadLiveData.value = LoadState.SUCCESS
                orderDetailLiveData.value = rsp
            }
            // A non-200 code leaves orderDetailLiveData holding the previous order and shows no
            // toast, unlike the Error branch.
            if (model.code != 200) {
                loadLiveData.value = LoadState.FAILURE
            }
        }
        if (data is DataResult.Error) {
            val error = data.exception
            loadLiveData.value = LoadState.FAILURE
            ToastUtil.showWarning(error.message)
        }
    }

    //继续支付
    suspend fun continuePay(order: OrderListRsp) {
        // On code 200, the returned payment parameters are handed to WeChatPay. A non-200 code
        // produces no toast or state change.
        val data = shopService.orderWillPay(ContinuePayRsp(order.ordersNum).toReqBody()).serverData()
        if (data.succeeded) {
            val model = (data as DataResult.Success).data
            if (model.code == 200) {
                val rsp = model.data
                val message = model.msg
                ToastUtil.showSuccess(message)
                // Each server field is copied into the WeChat PayReq. The numeric timeStamp is
                // turned into text with toString().
                WeChatPay.getInstance().pay(PayReq().apply {
                    this.appId = rsp!!.appid
                    this.partnerId = rsp.partnerid
                    this.prepayId = rsp.prepay_id
                    this.nonceStr = rsp.nonceStr
                    this.timeStamp = rsp.timeStamp.toString()
                    this.packageValue = rsp.`package`
                    this.sign = rsp.paySign
                    this.signType = rsp.signType
                })
            }
        }
        if (data is DataResult.Error) {
            val error = data.exception
            ToastUtil.showWarning(error.message)
        }
    }

    //取消订单
    val resultLiveData = MutableLiveData<Boolean>()
    suspend fun orderCancel(order: OrderListRsp) {
        val data = shopService.orderClose(OrderCancelRsp(order.ordersNum).toReqBody()).serverData()
        if (data.succeeded) {
            val model = (data as DataResult.Success).data
            if (model.code == 200) {
                val message = model.msg
                ToastUtil.showSuccess(message)
                resultLiveData.value = true
            }

            if (model.code != 200) {
                val message = model.msg
                // Falls back to fixed text when the server sends no msg.
                ToastUtil.showWarning(message ?: "Error Message Null")

            }
        }
        if (data is DataResult.Error) {
            val error = data.exception
            ToastUtil.showWarning(error.message)
        }
    }

    //申请退款
    suspend fun orderRefund(order: OrderListRsp, reason: String) {
        val data = shopService.orderRefund(
            OrderRefundReq(
                order.ordersNum,
                reason
            ).toReqBody()
        ).serverData()
        if (data.succeeded) {
            val model = (data as DataResult.Success).data
            if (model.code == 200) {
                val message = model.msg
                ToastUtil.showSuccess(message)
                // Posted as a sticky value, so a screen that subscribes after the refund still
                // receives the event.
                LiveDataBus.with(OrderRefundEvent::class.java.simpleName).postStickyValue(OrderRefundEvent())
            }

            if (model.code != 200) {
                val message = model.msg
                ToastUtil.showWarning(message)

            }
        }
        if (data is DataResult.Error) {
            val error = data.exception
            ToastUtil.showWarning(error.message)
        }
    }

    val imagesLiveData = SingleLiveData<MutableList<String>>()

    // Uploads each image in the background; the URL list is posted once every upload has succeeded
    fun uploadFile(medias: MutableList<LocalMedia>) {
        // Shared by every upload callback; completion is detected by comparing its size with
        // medias.size.
        var images: MutableList<String> = mutableListOf<String>()
        medias.forEach { localMedia ->
            HlExecutor.execute(10, object : HlExecutor.Callable<String>(){
                override fun onBackground(): String {
                    // The Retrofit call runs synchronously with execute() because onBackground
                    // already runs off the main thread.
                    val response =
                        shopService.uploadFile(
                            MultipartBody.Part.createFormData(
                                "file",
                                localMedia.fileName,
                                File(localMedia.compressPath).asRequestBody("multipart/form-data".toMediaType())
                            )
                        ).execute()
                    if (response.isSuccessful) {
                        val res = response.body()
                        if (res != null && res.code == 200) {
                            return res.data.url
                        }
                    }
                    // A non-successful response, a null body or a non-200 code all return an empty
                    // string, which onCompleted does not add.
                    return ""
                }

                override fun onCompleted(t: String) {
                    if (t.isNotEmpty())  {
                        images.add(t)
                    }
                    // With 3 medias, the list is posted when the third non-empty URL is added, and
                    // the URLs appear in the order their uploads finish.
                    if (images.size == medias.size) {
                        imagesLiveData.value = images
                    }
                }
            })


        }
    }

    //商品评论
    suspend fun goodEvaluate(goodEvaluateReq: GoodEvaluateReq) {
        val data = shopService.goodsEvaluate(goodEvaluateReq.toReqBody()).serverData()
        if (data.succeeded) {
            val model = (data as DataResult.Success).data
            if (model.code == 200) {
                val message = model.msg
                ToastUtil.showSuccess(message)
                // A successful evaluation both fires resultLiveData and posts a sticky
                // OrderAppraiseEvent, so the current screen and later subscribers are both told.
                resultLiveData.value = true
                LiveDataBus.with(OrderAppraiseEvent::class.java.simpleName).postStickyValue(OrderAppraiseEvent())
            }

            if (model.code != 200) {
                val message = model.msg
                ToastUtil.showWarning(message ?: "Error Message Null")

            }
        }
        if (data is DataResult.Error) {
            val error = data.exception
            ToastUtil.showWarning(error.message)
        }
    }

    //已经评论商品
    val appraiseGoodsLiveData = MutableLiveData<List<AppraiseGoodRsp>>()
    suspend fun orderEvaluateList(appraiseListReq: AppraiseListReq) {
        loadLiveData.value = LoadState.LOADING
        val data = shopService.orderEvaluate(appraiseListReq.toReqBody()).serverData()
        if (data.succeeded) {
            val model = (data as DataResult.Success).data
            // A code other than 200 sets FAILURE and leaves the list unchanged.
            if (model.code == 200) {
                val rsp = model.data
                // A null or empty list gives SUCCESS_EMPTY; for example, an empty response sets
                // SUCCESS_EMPTY and still assigns that empty or null value to
                // appraiseGoodsLiveData.
                loadLiveData.value = if (!rsp.isNullOrEmpty()) LoadState.SUCCESS else LoadState.SUCCESS_EMPTY
                appraiseGoodsLiveData.value = rsp
            }
            if (model.code != 200) {
                loadLiveData.value = LoadState.FAILURE
            }
        }
        if (data is DataResult.Error) {
            val error = data.exception
            ToastUtil.showWarning(error.message)
            loadLiveData.value = LoadState.FAILURE

        }
    }
}
