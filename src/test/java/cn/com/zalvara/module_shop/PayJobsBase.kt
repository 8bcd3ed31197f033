package cn.com.zalvara.module_shop

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import cn.com.zalvara.lib_common.net.BaseModel
import cn.com.zalvara.lib_common.net.model.DataResult
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.lib_service.utils.WeChatPay
import cn.com.zalvara.module_shop.net.AddressAddReq
import cn.com.zalvara.module_shop.net.CartUpdateReq
import cn.com.zalvara.module_shop.net.CartUpdateV2Req
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderReq
import cn.com.zalvara.module_shop.net.ShopService
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelpay.PayResp
import com.weltevex.jc.wxapi.WXPayEntryActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import retrofit2.Call
import cn.com.zalvara.lib_common.net.serverData

/** Helpers of the cart, confirm, order and evaluation job tests: stand-in data through the app's service, WeChat's part. */
abstract class PayJobsBase : GoodsJobsBase() {
    val app get() = RuntimeEnvironment.getApplication()
    val shop get() = GlobalContext.get().get<ShopService>()
    private val opened = mutableListOf<ActivityController<*>>()

    /** Starts [cls] from [intent] as the app would; it is destroyed after the test, so bus observers do not outlive it. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    @After
    fun destroyOpened() = opened.reversed().forEach { runCatching { it.destroy() } }

    fun <T : Any> call(c: Call<BaseModel<T>>): BaseModel<T> = runBlocking { (c.serverData() as DataResult.Success).data }

    /** Puts [count] of goods [goods] (SKU [sku]; 0: a goods without SKUs) into [uid]'s cart on the stand-in. */
    fun cartAdd(uid: Int, goods: Int, sku: Int, count: Int) = assertEquals(200, call(
        if (sku == 0) shop.cartUpdate(CartUpdateReq(uid, goods, "", count, "", 0.0).toReqBody())
        else shop.cartUpdateV2(CartUpdateV2Req(uid, goods, "", count, sku, "", "", 0.0).toReqBody())).code)

    /** A default address of [uid] on the stand-in; returns its id. */
    fun address(uid: Int): Int {
        assertEquals(200, call(shop.addressAdd(AddressAddReq("张三", "13900000000", "北京市\t北京市\t东城区", "长安街1号", uid, "1").toReqBody())).code)
        return server.addresses(uid).last().asJsonObject["id"].asInt
    }

    fun line(goods: Int, count: Int = 1) = CreateOrderGoodReq(goods, 1, "", 0.0, count = count, totalAmount = 0.0)

    /** An unpaid order of [lines] for [uid] on the stand-in; returns its number. */
    fun order(uid: Int, address: Int, vararg lines: CreateOrderGoodReq): String {
        assertEquals(200, call(shop.orderCreate(CreateOrderReq(uid, address, "2024-05-01 12:00", "", lines.toList()).toReqBody())).code)
        return server.orders(uid).last().asJsonObject["ordersNum"].asString
    }

    fun orderOf(uid: Int, num: String): JsonObject = server.orders(uid).map { it.asJsonObject }.first { it["ordersNum"].asString == num }

    /** Pay requests handed to the served WeChat SDK so far (no WeChat app here answers them). */
    fun payRequests() = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").count { it.msg.startsWith("sendReq") }

    /** WeChat's part: its answer [errCode] to a pay request, sent to the app's WXPayEntryActivity as the WeChat app sends it. */
    fun weChatAnswers(errCode: Int): WXPayEntryActivity {
        val content = "weixin://sendresp?appid=" + WeChatPay.appId
        val sdk = 0x28000000
        val pkg = "com.tencent.mm"
        val checksum = Class.forName("com.tencent.mm.opensdk.channel.a.a")
            .getMethod("a", String::class.java, Int::class.javaPrimitiveType, String::class.java).invoke(null, content, sdk, pkg) as ByteArray
        // WeChat starts <package>.wxapi.WXPayEntryActivity of the paying app: it must be there and open to other apps.
        val intent = Intent().setClassName(app.packageName, app.packageName + ".wxapi.WXPayEntryActivity")
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        assertTrue(info.exported && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)
        intent.putExtras(Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", pkg).putExtra("_mmessage_checksum", checksum)
        return open(WXPayEntryActivity::class.java, intent)
    }
}
