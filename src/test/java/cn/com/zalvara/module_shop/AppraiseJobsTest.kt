/*
 * Tests the evaluation flow for an order's goods: the list of goods still to evaluate, the
 * evaluation screen with its star bar, comment and picture picker, and how a sent evaluation
 * appears under the goods' own evaluations. Orders are created and their status set directly on
 * the test server, and the order is turned into the OrderListRsp the list screen is started with.
 * After a submission the list is expected to drop the evaluated goods by itself, and what was sent
 * is read back from the server to check stars, comment and images.
 */
package cn.com.zalvara.module_shop

import android.app.Activity
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_service.net.toReqBody
import cn.com.zalvara.module_shop.databinding.ItemGoodEvaluteBinding
import cn.com.zalvara.module_shop.net.EvaluateListReq
import cn.com.zalvara.module_shop.net.OrderListRsp
import cn.com.zalvara.module_shop.ui.activity.AppraiseActivity
import cn.com.zalvara.module_shop.ui.activity.AppraiseListActivity
import cn.com.zalvara.module_shop.ui.activity.GoodEvaluateListActivity
import cn.com.zalvara.module_shop.ui.adapter.AppraiseAdapter
import cn.com.zalvara.module_shop.ui.repo.GoodDetailRepo
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.io.File

/** AppraiseListActivity (the goods of an order still to evaluate) and AppraiseActivity. */
class AppraiseJobsTest : PayJobsBase() {

    /**
     * Starts the list through its own start helper, so the test opens it from the intent that
     * helper builds.
     */
    private fun appraiseList(o: OrderListRsp): AppraiseListActivity {
        AppraiseListActivity.start(app, o)
        return open(AppraiseListActivity::class.java, nextStarted())
    }

    /**
     * Reads names from the adapter's data, not from views, so no layout pass is needed.
     */
    private fun AppraiseListActivity.goods() = (binding.recyclerView.adapter as AppraiseAdapter).data.map { it.goodsName }

    /** The evaluate button of goods row [i] opens AppraiseActivity. */
    private fun AppraiseListActivity.evaluate(i: Int): AppraiseActivity {
        row(binding.recyclerView, i).itemView.findViewById<View>(R.id.mb_praise).performClick()
        return open(AppraiseActivity::class.java, nextStarted())
    }

    /**
     * The server's JSON for the order, parsed into the type the list screen is started with.
     */
    private fun orderRsp(uid: Int, num: String) = Gson().fromJson(orderOf(uid, num), OrderListRsp::class.java)

    @Test
    fun evaluatesCompletedOrdersGoodsWithStarsCommentAndPictureShownInTheGoodsEvaluations() {
        val uid = login()
        val num = order(uid, address(uid), line(104), line(105))
        // Moves the order to the status that makes its goods eligible, as the next test's status
        // "1" shows by yielding none.
        server.setOrderStatus(num, "3")
        val list = appraiseList(orderRsp(uid, num))
        idleUntil { list.goods() == listOf("摩卡", "冷萃咖啡") }
        val screen = list.evaluate(0)
        val b = screen.binding

        // The 4th of 5 stars by touch (26dp stars, 8dp apart).
        val dp = screen.resources.displayMetrics.density
        // The stars are 26dp wide with 8dp between them, so star n spans (n − 1) × 34 to (n − 1) ×
        // 34 + 26 dp. For n = 4 that is 102 to 128 dp, so x = 115 dp lands inside the 4th star,
        // and y = 13 dp is half a star's height.
        b.rb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 115 * dp, 13 * dp, 0))
        assertEquals(4f, b.rb.starStep)
        b.etContent.setText("香浓顺滑")
        // The add cell opens the picture picker; its result comes back to the screen.
        val cells = b.isv.getChildAt(0) as RecyclerView
        // The picture grid starts with only the add cell, at row 0.
        row(cells, 0).itemView.findViewById<View>(R.id.ll_empty).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertTrue(picker.intent.component!!.className.startsWith("com.luck.picture.lib."))
        val file = File(app.cacheDir, "cup.png")
        // A real 8 × 8 PNG on disk, so the picture can be uploaded when the evaluation is sent.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply {
            path = file.path; realPath = file.path; compressPath = file.path; isCompressed = true; fileName = file.name; mimeType = "image/png"
        }
        // Delivers the picker's result in the intent form PictureSelector itself builds for a
        // selection.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        assertEquals(listOf(file.path), b.isv.selectList.map { it.realPath })
        // The chosen picture is placed before the add cell.
        assertEquals(2, cells.adapter!!.itemCount) // the picture, then the add cell

        // The title bar's right button submits the evaluation.
        b.viewTitle.tvRight.performClick()
        idleUntil { screen.isFinishing }
        // OrderAppraiseEvent: the list keeps the goods still to evaluate.
        idleUntil { list.goods() == listOf("冷萃咖啡") }
        // The goods' evaluations show it, with the uploaded picture.
        val good = runBlocking { GlobalContext.get().get<GoodDetailRepo>().run { getDetail(104); liveData.value!! } }
        GoodEvaluateListActivity.start(app, good)
        val evaluations = open(GoodEvaluateListActivity::class.java, nextStarted()).binding.recyclerView
        idleUntil { evaluations.adapter!!.itemCount == 1 }
        val e = DataBindingUtil.getBinding<ItemGoodEvaluteBinding>(row(evaluations, 0).itemView)!!
        assertEquals("香浓顺滑" to 4f, e.tvContent.text.toString() to e.rb.starStep)
        // One image view for the one uploaded picture.
        assertEquals(1, e.llContainer.childCount)
    }

    @Test
    fun onlyACompletedOrderHasGoodsBlankCommentIsNotSentAndNoPictureSendsAtOnce() {
        val uid = login()
        val num = order(uid, address(uid), line(104))
        server.setOrderStatus(num, "1")
        val early = appraiseList(orderRsp(uid, num))
        // Waits for the empty view, not for the data, because an order in this status lists no
        // goods at all.
        idleUntil { (early.binding.recyclerView.adapter as AppraiseAdapter).hasEmptyView() }
        assertEquals(listOf<String>(), early.goods())

        server.setOrderStatus(num, "3")
        val list = appraiseList(orderRsp(uid, num))
        idleUntil { list.goods() == listOf("摩卡") }
        val screen = list.evaluate(0)
        // A comment of only spaces counts as blank and is refused without closing the screen.
        screen.binding.etContent.setText("   ")
        screen.binding.viewTitle.tvRight.performClick()
        assertFalse(screen.isFinishing)
        screen.binding.etContent.setText("一般")
        screen.binding.viewTitle.tvRight.performClick()
        idleUntil { screen.isFinishing && list.goods().isEmpty() }
        // One evaluation, the default five stars and no pictures (a blank one would have been the first).
        val sent = call(shop.goodEvaluateList(EvaluateListReq(104, 1, 15).toReqBody())).data!!
        // Stars untouched, so the default of 5 is sent, and with no picture chosen images is null.
        assertEquals(listOf(Triple("一般", "5", null)), sent.map { Triple(it.comment, it.evaluate, it.images) })
        // The order no longer offers evaluation once its only goods are evaluated.
        assertEquals(0, orderOf(uid, num)["ifShowEvaluate"].asInt)
    }
}
