/*
 * Drives order creation: order and shipping-fee requests go to CreateOrderRepo inside serverAwait,
 * and their outcome is read from the repo's resultLiveData, which this model exposes rather than
 * owns. It also shows the payment-method popup and dials customer service.
 */
package cn.com.zalvara.module_shop.ui.vm

import android.content.Context
import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.CreateOrderReq
import cn.com.zalvara.module_shop.ui.popup.PayFunctionPopup
import cn.com.zalvara.module_shop.ui.repo.CreateOrderRepo
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.lxj.xpopup.XPopup

class CreateOrderViewModel(private val repo: CreateOrderRepo) : BaseViewModel() {
    val resultLiveData = repo.resultLiveData

    fun orderCreate(createOrderReq: CreateOrderReq) {
        serverAwait {
            repo.orderCreate(createOrderReq)
        }
    }

    fun calcSendMoney(list: List<CreateOrderGoodReq>) {
        serverAwait {
            repo.calcSendMoney(list)
        }
    }

    fun calcSendMoneyV2(list: List<CreateOrderGoodReqV2>) {
        serverAwait {
            repo.calcSendMoneyV2(list)
        }
    }

    fun showPayFunctionPopup(context: Context) {
        XPopup.Builder(context)
            .asCustom(PayFunctionPopup(context))
            .show()
    }

    /**
     * Asks for CALL_PHONE at runtime; the service number from string resources is dialed only when
     * every requested permission is granted, and on any denial nothing happens and the user gets
     * no message.
     */
    fun call(context: Context) {
        PermissionUtils.permission("android.permission.CALL_PHONE")
            .callback { isAllGranted: Boolean, granted: List<String?>, deniedForever: List<String?>, denied: List<String?> ->
                if (isAllGranted) {
                    PhoneUtils.call(context.getString(R.string.service_phone))
                }
            }
            .request()
    }
}
