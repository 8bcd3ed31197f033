/*
 * Drives LoginActivity against the test server: sending an SMS code, logging in with it, and the
 * checks that refuse a login. openLogin reaches the screen the way a user would, from Mine's
 * header while nobody is logged in. enter fills phone, code and the agreement box before tapping
 * the login button. A successful login must close the activity and store a user through DbHelper
 * and a TOKEN in SpUtil. A malformed phone, an unticked box or a wrong code must leave both empty
 * and the activity open.
 */
package cn.com.zalvara.module_shop

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.ui.activity.LoginActivity
import cn.com.zalvara.module_shop.ui.activity.WebViewActivity
import com.weltevex.jc.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginJobsTest : AppTestBase() {
    /**
     * The server issues codes and ids for this number; both server.smsCode and server.userId are
     * looked up by it.
     */
    private val phone = "13800000009"

    private fun openLogin(): LoginActivity {
        // Mine's header opens the login screen while nobody is logged in.
        val (_, mine) = openMine()
        mine.findViewById<android.view.View>(R.id.cl).performClick()
        // The intent Mine started is reused to build LoginActivity, so whatever extras Mine put in
        // reach the screen.
        val intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * The tap on btn is the step that starts the login, so phone, code and the box are all set
     * before it.
     */
    private fun LoginActivity.enter(phone: String, code: String, agree: Boolean) {
        findViewById<EditText>(R.id.ed_phone).setText(phone)
        findViewById<EditText>(R.id.et_code).setText(code)
        findViewById<CheckBox>(R.id.dialog_login_checkbtn).isChecked = agree
        findViewById<TextView>(R.id.btn).performClick()
    }

    @Test
    fun smsCodeLogsInStoresUserAndCloses() {
        val login = openLogin()
        login.findViewById<EditText>(R.id.ed_phone).setText(phone)
        val countdown = login.findViewById<TextView>(R.id.cdtv)
        // The countdown's text before the tap. A change away from it shows that the code was sent
        // and the countdown started.
        val idle = countdown.text.toString()
        countdown.performClick()
        idleUntil { countdown.text.toString() != idle }
        assertEquals("验证码已发送", lastToast())
        // server.smsCode reads the code the server issued for this phone, so the login uses that
        // code and not a fixed one.
        login.enter(phone, server.smsCode(phone), agree = true)
        idleUntil { login.isFinishing }
        idleUntil { DbHelper.queryUser() != null }
        val user = DbHelper.queryUser()!!
        // The stored row has dbId 0 and the server's id for this phone. The nickname ends in 0009,
        // the last four digits of 13800000009.
        assertEquals(0, user.dbId)
        assertEquals(server.userId(phone), user.id)
        assertEquals("用户0009", user.nickName)
        assertEquals(true, SpUtil.getString("TOKEN")!!.isNotEmpty())

        login.findViewById<TextView>(R.id.dialog_login_protocol_text).performClick()
        // The protocol text starts a screen with DocType 1 and the agree text one with DocType 2.
        // Because getIntExtra defaults to 0, a missing extra fails the check.
        assertEquals(1, shadowOf(login).nextStartedActivity.getIntExtra("DocType", 0))
        login.findViewById<TextView>(R.id.dialog_login_agree_text).performClick()
        val web = shadowOf(login).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(2, web.getIntExtra("DocType", 0))
    }

    @Test
    fun malformedPhoneUntickedBoxAndWrongCodeDoNotLogIn() {
        // The activity is built directly, since these checks need no trip through Mine.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val countdown = login.findViewById<TextView>(R.id.cdtv)
        val idle = countdown.text.toString()
        // The stand-in refuses to text a malformed number; the countdown does not start.
        login.findViewById<EditText>(R.id.ed_phone).setText("1234")
        countdown.performClick()
        idleUntil { lastToast() == "手机号格式不正确" }
        assertEquals(idle, countdown.text.toString())

        // Clears the toast from the refused send, so the next lastToast reads the login's own
        // message.
        ShadowToast.reset()
        // The toast is checked without a wait, so the phone check has to reject "1234" before any
        // request is made.
        login.enter("1234", "123456", agree = true)
        assertEquals(login.getString(R.string.phone_not_right), lastToast())

        login.findViewById<EditText>(R.id.ed_phone).setText(phone)
        countdown.performClick()
        // The send's own toast must come before the checks below read theirs.
        idleUntil { countdown.text.toString() != idle }
        login.enter(phone, server.smsCode(phone), agree = false)
        // An unticked box is also refused without a wait. The tap only shows the toast, and no
        // login request follows.
        assertEquals("请勾选《隐私协议》和《用户协议》", lastToast())

        // This builds a code one above the issued one, wrapped to six digits. For example, issued
        // 123456 gives 123457, and issued 999999 gives 000000.
        val wrong = "%06d".format((server.smsCode(phone).toInt() + 1) % 1_000_000)
        login.enter(phone, wrong, agree = true)
        idleUntil { lastToast() == "验证码错误" }
        // The wrong code leaves no TOKEN and no user row, and the activity stays open.
        assertNull(SpUtil.getString("TOKEN"))
        assertNull(DbHelper.queryUser())
        assertFalse(login.isFinishing)
    }
}
