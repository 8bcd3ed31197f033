/*
 * Sends order creation and shipping-fee calculation requests to ShopService. orderCreate turns a
 * successful response into a WeChat PayReq and starts payment through WeChatPay. The two calc
 * methods publish their fee result to the same resultLiveData, so one observer sees whichever call
 * finished last. Failures appear as warning toasts rather than as LiveData state.
 */
package cn.com.zalvara.module_shop.ui.repo

import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_common.net.model.succeeded
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.lib_service.utils.WeChatPay
import cn.com.zalvara.module_shop.net.CalcMoneyReq
import cn.com.zalvara.module_shop.net.CalcMoneyReqV2
import cn.com.zalvara.module_shop.net.CalcMoneyRsp
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.CreateOrderReq
import cn.com.zalvara.module_shop.net.OrderCreateRsp
import cn.com.zalvara.module_shop.net.ShopService

import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq

import cn.com.zalvara.lib_common.net.serverData

/**
 *   order creation repo
 */
class CreateOrderRepo(private val shopService: ShopService) {


    val resultLiveData = MutableLiveData<CalcMoneyRsp?>()

    suspend fun orderCreate(orderCreateReq: CreateOrderReq) {
        // Logs the request as JSON before it is sent.
        Log.i("AWdadaawwad", Gson().toJson(orderCreateReq))
        val result = shopService.orderCreate(orderCreateReq.toReqBody()).serverData()
        if (result.succeeded) {
            val model = (result as DataResult.Success).data
            if (model.code == 200) {
                val data: OrderCreateRsp? = model.data
                val weChatPay = WeChatPay.getInstance()
                // Copies the signing fields from OrderCreateRsp into PayReq one by one before
                // handing it to WeChatPay.
                val payReq = PayReq()
                payReq.appId = data!!.appid
                payReq.partnerId = data.partnerid
                payReq.prepayId = data.prepay_id
                payReq.nonceStr = data.nonceStr
                // PayReq takes string fields, so the numeric timestamp is converted.
                payReq.timeStamp = data.timeStamp.toString()
                payReq.packageValue = data.`package`
                payReq.sign = data.paySign
                payReq.signType = data.signType
                weChatPay.pay(payReq)
            }
            // For a non-200 code, the server's msg is shown as a warning, with fixed text used
            // when msg is null.
            if (model.code != 200) {
                val msg = model.msg
                ToastUtil.showWarning(msg ?: "Error Message Null")
            }
        }
        // Transport failures show the exception message, and no LiveData is touched.
        if (result is DataResult.Error) {
            ToastUtil.showWarning(result.exception.message)
        }
    }

    /**
     * Wraps the goods in CalcMoneyReq. Only a 200 code publishes to resultLiveData, and null data
     * is published as null. Any other code changes nothing and shows no toast.
     */
    suspend fun calcSendMoney(list: List<CreateOrderGoodReq>) {
        val result = shopService.calcSendMoney(CalcMoneyReq(list).toReqBody()).serverData()
        if (result.succeeded) {
            val model = (result as DataResult.Success).data
            if (model.code == 200) {
                val data: CalcMoneyRsp? = model.data
                resultLiveData.setValue(data)
            }
        }
        if (result is DataResult.Error) {
            ToastUtil.showWarning(result.exception.message)
        }
    }

    /**
     * Follows the same flow as calcSendMoney, but takes CreateOrderGoodReqV2 items and calls the
     * calcSendMoneyV2 endpoint. It writes into the same resultLiveData.
     */
    suspend fun calcSendMoneyV2(list: List<CreateOrderGoodReqV2>) {
        Log.i("AWdadaawwad", Gson().toJson(list))
        val result = shopService.calcSendMoneyV2(CalcMoneyReqV2(list).toReqBody()).serverData()
        if (result.succeeded) {
            val model = (result as DataResult.Success).data
            if (model.code == 200) {
                val data: CalcMoneyRsp? = model.data
                resultLiveData.setValue(data)
            }
        }
        if (result is DataResult.Error) {
            ToastUtil.showWarning(result.exception.message)
        }
    }

}
