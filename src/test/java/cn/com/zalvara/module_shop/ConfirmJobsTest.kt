package cn.com.zalvara.module_shop

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.ui.activity.AddressListActivity
import cn.com.zalvara.module_shop.ui.activity.ConfirmActivity
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.activity.OrderListActivity
import cn.com.zalvara.module_shop.ui.activity.SuccessfulPaymentActivity
import cn.com.zalvara.module_shop.ui.adapter.DeliveryTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** ConfirmActivity, the pay result WeChat hands to WXPayEntryActivity, and SuccessfulPaymentActivity. */
class ConfirmJobsTest : PayJobsBase() {

    @Before
    fun locationGranted() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /** ConfirmActivity as its callers start it: V1 lines, or V2 lines with type 2. */
    private fun confirm(v1: ArrayList<CreateOrderGoodReq>? = null, v2: ArrayList<CreateOrderGoodReqV2>? = null): ConfirmActivity {
        if (v1 != null) ConfirmActivity.start(app, v1) else ConfirmActivity.start(app, v2!!, 2)
        return open(ConfirmActivity::class.java, nextStarted())
    }

    private fun v1(goods: Int, count: Int) = arrayListOf(CreateOrderGoodReq(goods, 1, "杯", 20.0, count = count, totalAmount = 20.0 * count))

    /** The delivery fee and the submit text, from the stand-in's sums. */
    private fun sums(c: ConfirmActivity) = c.binding.tvDeliveryFee.text.toString() to c.binding.mb.text.toString()

    @Test
    fun confirmShowsServerTotalsAddressTimesRemarkAndCreatesAnUnpaidOrder() {
        val uid = login()
        val addressId = address(uid)
        ConfirmActivity.start(app, arrayListOf( // 美式咖啡 大杯 2 × 15.00, 全麦吐司 半条 1 × 8.00
            CreateOrderGoodReqV2(101, 1, "大杯", 1012, "", 15.0, count = 2, total_amount = 30.0),
            CreateOrderGoodReqV2(202, 2, "半条", 2021, "", 8.0, count = 1, total_amount = 8.0)), 2)
        val v2 = nextStarted()
        // A later start with V1 lines leaves this screen's type as its intent says, e.g. when it is
        // restored after the process was killed.
        ConfirmActivity.start(app, v1(104, 1))
        nextStarted()
        val c = open(ConfirmActivity::class.java, v2)
        val b = c.binding
        // calcSendMoneyV2: 38.00 reaches the minimum, so no delivery fee.
        idleUntil { sums(c) == ("¥0.00" to "提交订单 ¥38.00") && b.tvPhone.text.contains("张三") }
        assertEquals("北京市\t北京市\t东城区 长安街1号", b.tvAddress.text.toString())
        assertEquals(View.GONE, b.llAddAddress.visibility)

        // Delivery time: "now" is chosen, another chip takes the choice; "more" lists every slot.
        val times = b.recyclerView.adapter as DeliveryTimeAdapter
        assertEquals(listOf(true, false, false), times.data.map { it.select })
        row(b.recyclerView, 1).itemView.performClick()
        assertEquals(listOf(false, true, false), times.data.map { it.select })
        (row(b.recyclerView, 3).itemView as ViewGroup).getChildAt(0).performClick() // the footer
        val more = ShadowDialog.getLatestDialog()
        val slots = more.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(97, slots.adapter!!.itemCount)
        row(slots, 5).itemView.performClick()
        assertFalse(more.isShowing)

        // Pay method: WeChat only.
        (findText(b.root) { it == c.getString(R.string.pay_function) }!!.parent as View).performClick()
        ShadowDialog.getLatestDialog().let { assertTrue(it.isShowing && it.findViewById<View>(R.id.iv_wechat) != null) }
        // Remark through the input popup.
        b.llExtra.performClick()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et).setText(" 少放糖 ")
        input.findViewById<View>(R.id.btn).performClick()
        assertEquals("少放糖", b.etExtra.text.toString())

        b.mb.performClick()
        idleUntil { server.orders(uid).size() == 1 && payRequests() == 1 }
        val order = server.orders(uid)[0].asJsonObject
        assertEquals(listOf("0", "少放糖", "38.0", "0.0", "$addressId"),
            listOf("status", "remark", "totalAmount", "sendMoney", "addressId").map { order[it].asString })
    }

    @Test
    fun paidAnswerOpensSuccessAndRefreshesCartThenSuccessLeadsToOrdersOrHome() {
        val uid = login()
        address(uid)
        val main = open(MainActivity::class.java, null)
        main.binding.bnvMain.selectedItemId = R.id.cartFragment
        val refreshes = mutableListOf<Any>()
        LiveDataBus.with("CartRefreshEvent").observerSticky(main, false) { refreshes += it }
        val c = confirm(v1 = v1(104, 2))
        // calcSendMoney (V1 lines): 40.00, no fee.
        idleUntil { sums(c) == ("¥0.00" to "提交订单 ¥40.00") && c.binding.mb.isEnabled }
        c.reloadData() // what the error view's retry runs: the page loads again, and pays once
        idleUntil { sums(c) == ("¥0.00" to "提交订单 ¥40.00") && c.binding.mb.isEnabled }
        c.binding.mb.performClick()
        idleUntil { server.orders(uid).size() == 1 && payRequests() == 1 }

        // WeChat's part: the payment notice to the stand-in, then the answer to the app.
        server.markPaid(server.orders(uid)[0].asJsonObject["ordersNum"].asString)
        assertTrue(weChatAnswers(0).isFinishing)
        idleUntil { c.isFinishing && refreshes.size == 1 }
        val success = nextStarted()!!
        assertEquals(SuccessfulPaymentActivity::class.java.name, success.component!!.className)
        assertNull(nextStarted()) // one answer, one screen

        val s1 = open(SuccessfulPaymentActivity::class.java, success)
        s1.binding.tvOrder.performClick()
        assertEquals(OrderListActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(s1.isFinishing)
        val s2 = open(SuccessfulPaymentActivity::class.java, success)
        assertEquals(2, main.binding.vp2Main.currentItem)
        s2.binding.tvHome.performClick()
        idleUntil { main.binding.vp2Main.currentItem == 0 }
        assertTrue(s2.isFinishing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun withoutAddressNoSubmitAndAnUnpaidAnswerOpensTheOrders() {
        val uid = login()
        val bare = confirm(v1 = v1(104, 1))
        idleUntil { bare.binding.llAddAddress.visibility == View.VISIBLE }
        assertEquals(View.GONE, bare.binding.clChooseAddress.visibility)
        assertFalse(bare.binding.mb.isEnabled)
        bare.binding.llAddAddress.performClick()
        val pick = shadowOf(bare).nextStartedActivityForResult
        assertEquals(AddressListActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(ConfirmActivity.ADDRESS_REQUEST_CODE, pick.requestCode)

        address(uid)
        val c = confirm(v1 = v1(104, 1))
        // Below the minimum: 20.00 + 5.00 delivery fee.
        idleUntil { sums(c) == ("¥5.00" to "提交订单 ¥25.00") && c.binding.mb.isEnabled }
        c.binding.mb.performClick()
        idleUntil { server.orders(uid).size() == 1 && payRequests() == 1 }
        weChatAnswers(-2) // the user left WeChat without paying
        idleUntil { c.isFinishing }
        assertEquals(OrderListActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("0", server.orders(uid)[0].asJsonObject["status"].asString)
    }
}
