package com.weltevex.jc.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_service.event.PayEvent
import cn.com.zalvara.lib_service.utils.WeChatPay
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's pay callback: the SDK hands the result of WeChatPay.pay here, and its errCode goes out
 * as a sticky PayEvent (0 paid, -1 failed, -2 cancelled).
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WeChatPay.appId)
        // An intent that is not WeChat's carries no result: nothing to show.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveDataBus.with<PayEvent>(PayEvent::class.java.simpleName).postStickyValue(PayEvent(resp.errCode))
        }
        finish()
    }
}
