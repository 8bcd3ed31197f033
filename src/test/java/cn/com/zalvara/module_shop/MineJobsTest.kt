/*
 * Checks the Mine tab reached through openMine, both logged in and logged out. Logged in, its rows
 * start the profile, address, order and web-document screens and a dial to the service number.
 * Quitting and deleting the account both clear the local user and TOKEN, but only deleting also
 * removes the account from the test server. Logged out, the rows that need a user start
 * LoginActivity instead.
 */
package cn.com.zalvara.module_shop

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.ui.activity.AddressListActivity
import cn.com.zalvara.module_shop.ui.activity.LoginActivity
import cn.com.zalvara.module_shop.ui.activity.OrderListActivity
import cn.com.zalvara.module_shop.ui.activity.ProfileActivity
import cn.com.zalvara.module_shop.ui.activity.WebViewActivity
import com.weltevex.jc.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MineJobsTest : AppTestBase() {
    /**
     * The application's shadow, read by click for the next started intent.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Taps the view with id, then returns the next intent started since the last read, or null
     * when none was started.
     */
    private fun View.click(id: Int): Intent? {
        findViewById<View>(id).performClick()
        return app.nextStartedActivity
    }

    @Test
    fun loggedInMineOpensItsScreensDialsAndQuits() {
        val phone = "13800000002"
        // login(phone) signs this number in on the server. The nickname shown ends with the
        // phone's last four digits, 0002.
        login(phone)
        val (_, mine) = openMine()
        val nickname = mine.findViewById<TextView>(R.id.tv_nickname)
        // The header fills from a load, so the test waits for the nickname before using the rows.
        idleUntil { nickname.text.toString() == "用户0002" }
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.tv_quit).visibility)

        assertEquals(ProfileActivity::class.java.name, mine.click(R.id.cl)!!.component!!.className)
        assertEquals(AddressListActivity::class.java.name, mine.click(R.id.tv_address)!!.component!!.className)
        assertEquals(OrderListActivity::class.java.name, mine.click(R.id.tv_order)!!.component!!.className)
        val agreement = mine.click(R.id.tv_user_agreement)!!
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals(1, agreement.getIntExtra("DocType", 0))
        // The agreement and privacy rows open WebViewActivity with DocType 1 and 2.
        assertEquals(2, mine.click(R.id.tv_privacy)!!.getIntExtra("DocType", 0))

        // CALL_PHONE is granted before the tap, and the tap then starts ACTION_CALL on the
        // service_phone number.
        app.grantPermissions(Manifest.permission.CALL_PHONE)
        val call = mine.click(R.id.tv_service)!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:" + mine.context.getString(R.string.service_phone), call.dataString)

        mine.findViewById<View>(R.id.tv_quit).performClick()
        // tv_quit asks for confirmation first, and clickInDialog presses the dialog's 确定 button.
        clickInDialog("确定")
        idleUntil { nickname.text.toString() == mine.context.getString(R.string.login_plz) }
        assertNull(DbHelper.queryUser())
        assertNull(SpUtil.getString("TOKEN"))
        assertEquals(View.GONE, mine.findViewById<View>(R.id.tv_quit).visibility)
        // The account itself stays on the server.
        assertEquals(true, server.userId(phone) != null)
    }

    @Test
    fun loggedOutMineAsksForLoginFirst() {
        val (_, mine) = openMine()
        assertEquals(mine.context.getString(R.string.login_plz), mine.findViewById<TextView>(R.id.tv_nickname).text.toString())
        // tv_logout, the row that deletes the account, stays hidden while nobody is logged in.
        assertEquals(View.GONE, mine.findViewById<View>(R.id.tv_logout).visibility)
        // Each of these rows needs a user, so each one starts LoginActivity instead of its own
        // screen.
        for (id in listOf(R.id.cl, R.id.tv_address, R.id.tv_order)) {
            assertEquals(LoginActivity::class.java.name, mine.click(id)!!.component!!.className)
        }
    }

    @Test
    fun deleteAccountRemovesUserOnServerThenLocally() {
        val phone = "13800000003"
        login(phone)
        val (_, mine) = openMine()
        val nickname = mine.findViewById<TextView>(R.id.tv_nickname)
        idleUntil { nickname.text.toString() == "用户0003" }
        // After confirmation, tv_logout removes the account from the server as well as locally,
        // unlike tv_quit, which leaves the server account in place.
        mine.findViewById<View>(R.id.tv_logout).performClick()
        clickInDialog("确定")
        // The wait is on the local row. The server and TOKEN checks are read once it is gone.
        idleUntil { DbHelper.queryUser() == null }
        assertNull(server.userId(phone))
        assertNull(SpUtil.getString("TOKEN"))
        idleUntil { nickname.text.toString() == mine.context.getString(R.string.login_plz) }
    }
}
