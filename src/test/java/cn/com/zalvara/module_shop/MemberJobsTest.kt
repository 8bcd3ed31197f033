/*
 * Checks the Member tab of MainActivity and VIPActivity against the test server: the price and
 * banners they load, the order a membership purchase places, and how the vip mark and the "VIP"
 * flag in SPUtils follow payment. Purchases are traced through the server's order list and through
 * the WeChat SDK's log entries. The paid case is played out by marking the order paid on the
 * server and posting a sticky PayEvent on LiveDataBus. settle waits until the app's OkHttp
 * dispatcher has no running or queued call, so checks that something did not happen run only after
 * every request has ended.
 */
package cn.com.zalvara.module_shop

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.com.zalvara.lib_common.net.KtRetrofit
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_service.event.PayEvent
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.activity.VIPActivity
import cn.com.zalvara.module_shop.ui.activity.WebViewActivity
import cn.com.zalvara.module_shop.ui.fragment.MemberFragment
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.weltevex.jc.AppTestBase
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit

/** The Member tab and VIPActivity. */
class MemberJobsTest : AppTestBase() {
    /**
     * The application's shadow. Its nextStartedActivity gives the intents the tab or activity
     * started.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Read afresh on each access, so waits on it see writes the app makes during the test.
     */
    private val vip get() = SPUtils.getInstance().getBoolean("VIP", false)

    /** MainActivity switched to the Member tab through the bottom navigation; returns the tab's view. */
    private fun openMember(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId goes through the bottom navigation as a tap would. The looper is
        // then idled so the fragment transaction runs before the fragment is looked up.
        main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.memberFragment
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.first { it is MemberFragment }.requireView()
    }

    /** Runs the main looper until no call of the app's OkHttp client is running. */
    private fun settle() {
        // KtRetrofit's private retrofit field is read by reflection to reach the OkHttpClient
        // behind it, whose dispatcher counts calls.
        val retrofit = KtRetrofit::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(KtRetrofit)
        val calls = ((retrofit as Retrofit).callFactory() as OkHttpClient).dispatcher
        // Both counts must reach zero. The looper is then idled again so callbacks posted by the
        // finished calls run before the caller's checks.
        idleUntil { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The served WeChat SDK was handed a request (it finds no WeChat app here, so nothing is paid). */
    private fun weChatAsked() = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq") }

    /** The only order of [uid] on the stand-in: unpaid, one membership goods [goods]. */
    private fun membershipOrder(uid: Int, goods: Int = 395): JsonObject {
        // The wait needs exactly one order for uid, so a second order placed by the same tap would
        // keep it from ending.
        idleUntil { server.orders(uid).size() == 1 }
        val order = server.orders(uid)[0].asJsonObject
        assertEquals("0", order["status"].asString)
        // The amount is compared as a double within 0.001, so the stored 29.9 matches the 29.90
        // shown on screen.
        assertEquals(29.9, order["totalAmount"].asDouble, 0.001)
        // The goods id sits in the first goods of the first detailList entry. The Member tab buys
        // 395 by default and VIPActivity buys 166.
        assertEquals(goods, order["detailList"].asJsonArray[0].asJsonObject["goods"].asJsonArray[0].asJsonObject["goodsId"].asInt)
        return order
    }

    @Test
    fun memberTabShowsInfoBuysMembershipAndShowsVipWhenPaid() {
        val uid = login()
        // VIP is set to true first, so the wait below proves the app cleared the flag rather than
        // never having set it.
        SPUtils.getInstance().put("VIP", true)
        val member = openMember()
        val price = member.findViewById<TextView>(R.id.price)
        idleUntil { price.text.toString() == "29.90" }
        assertEquals(server.baseUrl() + "files/member_banner1.png", glideUrl(member.findViewById(R.id.banner)))
        assertEquals(server.baseUrl() + "files/member_banner2.png", glideUrl(member.findViewById(R.id.banner1)))
        // Not a member yet: the judge hides the mark and clears the flag the goods popups read.
        idleUntil { !vip }
        assertEquals(View.GONE, member.findViewById<View>(R.id.vip).visibility)

        member.findViewById<View>(R.id.btn).performClick()
        val order = membershipOrder(uid)
        assertEquals("会员", order["remark"].asString)
        // The SDK logs a sendReq entry once the pay request for the new order has been handed to
        // it.
        idleUntil { weChatAsked() }
        // WeChat's part: the payment notice to the server, then the SDK callback's PayEvent.
        server.markPaid(order["ordersNum"].asString)
        // A sticky post also reaches observers that register after it. The vip mark turning
        // visible shows the tab judged again after the server marked the order paid.
        LiveDataBus.with<PayEvent>("PayEvent").postStickyValue(PayEvent(0))
        idleUntil { member.findViewById<View>(R.id.vip).visibility == View.VISIBLE }

        member.findViewById<View>(R.id.vipfuwu).performClick()
        val terms = app.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, terms.component!!.className)
        // vipfuwu opens the membership terms as DocType 4.
        assertEquals(4, terms.getIntExtra("DocType", 0))
    }

    @Test
    fun loggedOutMemberTabJudgesNothingAndBuyIsRefused() {
        // VIP is preset to true so the end of the test can tell whether anything wrote it while
        // logged out.
        SPUtils.getInstance().put("VIP", true)
        val member = openMember()
        idleUntil { member.findViewById<TextView>(R.id.price).text.toString() == "29.90" }
        member.findViewById<View>(R.id.btn).performClick()
        // The toast shows the tap was refused. settle then lets any request the tab made finish
        // before the checks that nothing changed.
        idleUntil { lastToast() == "请先登录" }
        settle()
        assertEquals(View.GONE, member.findViewById<View>(R.id.vip).visibility)
        assertTrue(vip) // no judge without a user: the flag is left as it was
        // No order is recorded under uid 0 after the refused purchase.
        assertEquals(0, server.orders(0).size())
    }

    @Test
    fun vipActivityShowsPriceAndOrdersMembership() {
        val uid = login()
        // MemberFragment.start is given the application. The VIPActivity intent is caught from the
        // shadow, and the activity is built from it.
        MemberFragment.start(RuntimeEnvironment.getApplication())
        val intent = app.nextStartedActivity
        assertEquals(VIPActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(VIPActivity::class.java, intent).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.price).text.toString() == "29.90" }
        assertEquals(server.baseUrl() + "files/member_banner1.png", glideUrl(activity.findViewById(R.id.banner)))
        assertEquals(server.baseUrl() + "files/member_banner2.png", glideUrl(activity.findViewById(R.id.banner1)))
        // No payment happens in this test, so the vip mark stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vip).visibility)

        activity.findViewById<View>(R.id.btn).performClick()
        assertEquals("会员", membershipOrder(uid, 166)["remark"].asString)
        idleUntil { weChatAsked() }
    }
}
