/*
 * Drives the address screens as a user would: the list opened from the Mine tab, the add/edit
 * screen, and the list picked from the order confirmation. Most set-up goes straight to the test
 * server's address service, and the results are checked both on screen and in the server's stored
 * addresses. Every edit runs through addressScreen, which confirms the dialog and waits for the
 * screen to finish before the list is read again. The list's rows only exist once the RecyclerView
 * is measured and laid out, so rows() forces that before each read.
 */
package cn.com.zalvara.module_shop

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.module_shop.net.AddressAddReq
import cn.com.zalvara.module_shop.net.AddressEntity
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.lib_common.net.serverData
import cn.com.zalvara.module_shop.ui.activity.AddressActivity
import cn.com.zalvara.module_shop.ui.activity.AddressListActivity
import cn.com.zalvara.module_shop.ui.activity.ConfirmActivity
import cn.com.zalvara.module_shop.ui.repo.AddressRepo
import com.weltevex.jc.AppTestBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

class AddressJobsTest : AppTestBase() {
    /**
     * A getter, so it always shadows the application of the current test.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun openListFromMine(): AddressListActivity {
        val (_, mine) = openMine()
        mine.findViewById<View>(R.id.tv_address).performClick()
        // The list is built from the intent the Mine tab's click started, so it gets whatever
        // extras that click put in.
        return Robolectric.buildActivity(AddressListActivity::class.java, app.nextStartedActivity).setup().get()
    }

    private fun AddressListActivity.rows(): List<View> {
        val rv = findViewById<RecyclerView>(R.id.recycler_view)
        // Robolectric does no layout pass by itself, and without one the RecyclerView has no child
        // rows; 1080 × 1920 is just a screen-sized area to lay them out in.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // Only attached children are returned, which for a few addresses is every row.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the address screen [from] starts, lets [fill] act on it, confirms, and closes it when it finishes. */
    private fun addressScreen(from: Activity, fill: AddressActivity.() -> Unit) {
        val c: ActivityController<AddressActivity> =
            Robolectric.buildActivity(AddressActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        // Checked before filling, so the later wait on isFinishing can only pass because of the
        // confirmation.
        assertEquals(false, c.get().isFinishing)
        c.get().fill()
        // Saving or deleting asks for confirmation in a dialog, which this clicks.
        clickInDialog("确定")
        idleUntil { c.get().isFinishing }
        // Takes the finished screen through its remaining lifecycle so it does not linger into the
        // next step.
        c.pause().stop().destroy()
    }

    private fun AddressActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Set-up straight on the stand-in (AddressRepo would leave its shared "done" flag set for the next screen). */
    private fun addAddress(uid: Int, name: String, default: String) = runBlocking {
        // The area field holds province, city and district separated by tabs, the same format the
        // screens show; "1" or "0" in default says whether the address is the default.
        GlobalContext.get().get<ShopService>().addressAdd(AddressAddReq(name, "13900000000", "北京市\t北京市\t东城区", "长安街1号", uid, default).toReqBody()).serverData()
    }

    @Test
    fun addEditAndDeleteFromMine() {
        val uid = login()
        val list = openListFromMine()
        list.findViewById<View>(R.id.btn).performClick()
        addressScreen(list) {
            type(R.id.et_receiver, "张三")
            type(R.id.et_receiver_phone, "13900000001")
            findViewById<View>(R.id.ll_area).performClick()
            // Choosing the area opens three lists one after another; taking the first item each
            // time gives the area asserted on the next line.
            repeat(3) { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0) }
            assertEquals("黑龙江省\t哈尔滨市\t道里区", findViewById<TextView>(R.id.tv_receiver_area).text.toString())
            type(R.id.et_receiver_address, "中央大街1号")
            // Ticking the box makes this the default address, shown as tv_def on its row.
            findViewById<CheckBox>(R.id.cb).isChecked = true
            findViewById<View>(R.id.btn).performClick()
        }
        idleUntil { list.rows().size == 1 }
        val row = list.rows()[0]
        assertEquals("张三", row.text(R.id.tv_name))
        assertEquals("中央大街1号", row.text(R.id.tv_detail))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_def).visibility)
        // One address is stored server-side, not only shown.
        assertEquals(1, server.addresses(uid).size())

        // Clicking a row opens the same screen pre-filled for editing.
        row.performClick()
        addressScreen(list) {
            assertEquals("张三", findViewById<EditText>(R.id.et_receiver).text.toString())
            type(R.id.et_receiver_address, "中央大街2号")
            findViewById<View>(R.id.btn).performClick()
        }
        idleUntil { list.rows().firstOrNull()?.text(R.id.tv_detail) == "中央大街2号" }
        assertEquals("中央大街2号", server.addresses(uid)[0].asJsonObject["address"].asString)

        list.rows()[0].performClick()
        // On an existing address the title bar's right button deletes it, again behind the
        // confirmation dialog.
        addressScreen(list) { findViewById<View>(cn.com.zalvara.lib_common.R.id.tv_right).performClick() }
        idleUntil { list.rows().isEmpty() }
        assertEquals(0, server.addresses(uid).size())
    }

    @Test
    fun newDefaultReplacesTheOld() {
        // Asked with no user logged in, the stand-in answers the list with code 401: a failure, not loading on.
        val repo = GlobalContext.get().get<AddressRepo>()
        // No user is logged in yet, so the list request is refused and the repository ends in
        // FAILURE, not still loading.
        runBlocking { repo.getAddressList(1) }
        assertEquals(LoadState.FAILURE, repo.loadLiveData.value)
        val uid = login()
        addAddress(uid, "甲", "1")
        addAddress(uid, "乙", "0")
        val list = openListFromMine()
        idleUntil { list.rows().size == 2 }
        // Rows are matched by name, since the test does not rely on their order.
        val second = list.rows().first { it.text(R.id.tv_name) == "乙" }
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_def).visibility)
        second.performClick()
        addressScreen(list) {
            findViewById<CheckBox>(R.id.cb).isChecked = true
            findViewById<View>(R.id.btn).performClick()
        }
        // The edited address becomes the default, and the old default loses its mark, both on
        // screen and on the server.
        idleUntil { list.rows().first { it.text(R.id.tv_name) == "乙" }.findViewById<View>(R.id.tv_def).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.rows().first { it.text(R.id.tv_name) == "甲" }.findViewById<View>(R.id.tv_def).visibility)
        val defaults = server.addresses(uid).map { it.asJsonObject }.associate { it["name"].asString to it["ifDefault"].asString }
        assertEquals(mapOf("甲" to "0", "乙" to "1"), defaults)
    }

    @Test
    fun rowChosenFromConfirmOrderReturnsThatAddress() {
        val uid = login()
        addAddress(uid, "甲", "1")
        addAddress(uid, "乙", "0")
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // One line of goods is enough for ConfirmActivity to load; the location permission is
        // granted beforehand because the screen asks for it.
        ConfirmActivity.start(RuntimeEnvironment.getApplication(), arrayListOf(CreateOrderGoodReq(102, 1, "", 10.0, count = 1, totalAmount = 10.0)))
        val confirm = Robolectric.buildActivity(ConfirmActivity::class.java, app.nextStartedActivity).setup().get()
        val shown = confirm.findViewById<TextView>(R.id.tv_address)
        // The confirmation first shows the default address, 甲's.
        idleUntil { shown.text.toString() == "北京市\t北京市\t东城区 长安街1号" && confirm.findViewById<TextView>(R.id.tv_phone).text.contains("甲") }

        confirm.findViewById<View>(R.id.cl_choose_address).performClick()
        // From the confirmation the list is started for a result, with from_confirm_order telling
        // it to return the clicked row.
        val pick = shadowOf(confirm).nextStartedActivityForResult
        assertEquals(true, pick.intent.getBooleanExtra("from_confirm_order", false))
        val list = Robolectric.buildActivity(AddressListActivity::class.java, pick.intent).setup().get()
        idleUntil { list.rows().size == 2 }
        list.rows().first { it.text(R.id.tv_name) == "乙" }.performClick()
        // In that mode a row click finishes the list with RESULT_OK and the chosen AddressEntity
        // instead of opening the edit screen.
        assertEquals(true, list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("乙", shadowOf(list).resultIntent.getParcelableExtra<AddressEntity>("address_entity")!!.name)
        // Robolectric does not deliver the result by itself, so it is handed to the confirmation,
        // which then shows 乙's address.
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idleUntil { confirm.findViewById<TextView>(R.id.tv_phone).text.contains("乙") }
    }
}
