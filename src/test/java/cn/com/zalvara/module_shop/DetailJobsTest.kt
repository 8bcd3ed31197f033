/*
 * Drives the goods detail screens and the evaluation list against the test server's seed data,
 * checking what they show and which activities they start. openDetail reaches GoodDetailActivity2
 * the way a user does: it taps the first Home row, then builds the activity from the intent that
 * tap recorded. header waits until the list's first row is bound with a non-empty name before it
 * returns that row's binding, so every header assertion has to come after it. clickEvaluations
 * takes the next recorded start intent, so a caller reads nextStarted only after it.
 */
package cn.com.zalvara.module_shop

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.module_shop.databinding.HeaderGoodDetailLayoutBinding
import cn.com.zalvara.module_shop.databinding.ItemGoodEvaluteBinding
import cn.com.zalvara.module_shop.net.CreateOrderGoodReq
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.net.GoodEntity
import cn.com.zalvara.module_shop.ui.activity.ConfirmActivity
import cn.com.zalvara.module_shop.ui.activity.GoodDetailActivity
import cn.com.zalvara.module_shop.ui.activity.GoodDetailActivity2
import cn.com.zalvara.module_shop.ui.activity.GoodEvaluateListActivity
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.repo.GoodDetailRepo
import cn.com.zalvara.module_shop.utils.BindingTool
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Started intents are only recorded, not launched. nextStarted takes them one at a time in the
 * order they were started, so each test reads them in the same order as its taps.
 */
class DetailJobsTest : GoodsJobsBase() {

    /** GoodDetailActivity2 as a Home row starts it (美式咖啡, the first goods of the first tab). */
    private fun openDetail(main: MainActivity): GoodDetailActivity2 {
        // The row tap only queues an intent. The next line builds a real activity from it, and
        // setup() takes that activity through create, start and resume.
        row(homeTabList(main), 0).itemView.performClick()
        return Robolectric.buildActivity(GoodDetailActivity2::class.java, nextStarted()).setup().get()
    }

    private fun header(detail: GoodDetailActivity2): HeaderGoodDetailLayoutBinding {
        val rv = detail.binding.recyclerView
        // The skeleton covers the detail until 500 ms after it has loaded.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); DataBindingUtil.getBinding<HeaderGoodDetailLayoutBinding>(row(rv, 0).itemView)!!.tvName.text.isNotEmpty() }
        return DataBindingUtil.getBinding(row(rv, 0).itemView)!!
    }

    /** Taps the header's evaluation row and returns the intent it starts. */
    private fun clickEvaluations(h: HeaderGoodDetailLayoutBinding): Intent {
        (findText(h.root) { it.startsWith("用户评价(") }!!.parent as View).performClick()
        // Returns the intent instead of launching it, so a test can check its extras and also
        // build the evaluation screen from it. The !! fails the test if the tap started nothing.
        return nextStarted()!!
    }

    @Test
    fun detailShowsGoodsCountsClickAndLinks() {
        val main = startMain()
        val detail = openDetail(main)
        val h = header(detail)
        assertEquals("美式咖啡", h.tvName.text)
        assertEquals(2, h.banner.realCount)
        assertEquals("¥15.00", h.tvSalePrice.text.toString())
        assertTrue(texts(h.root).contains("¥18.00"))
        assertEquals(listOf("产地", "云南保山", "烘焙", "中深烘"), texts(h.llAttr))
        assertEquals(2, h.llContainer.childCount)
        // The click count changes only after the detail's report reaches the server, so the test
        // polls for it rather than reading it once.
        idleUntil { clicks(101) == 1 }
        // A click report the stand-in refuses (no goods 0) leaves the loaded detail's state alone.
        val repo = GlobalContext.get().get<GoodDetailRepo>()
        // runBlocking calls the repository's suspend function directly on the test thread, outside
        // any screen, and returns after the call ends.
        runBlocking { repo.addGoodsClick(0) }
        assertEquals(LoadState.SUCCESS, repo.loadStateLiveData.value)
        // A goods with an empty activity list shows no per-person limit.
        assertEquals(String.format(detail.getString(R.string.per_size), ""), BindingTool.showPerSize(repo.liveData.value!!))
        // Guess-like goods follow the header and its title, 15 a page; a tap opens that goods.
        val rv = detail.binding.recyclerView
        idleUntil { rv.adapter!!.itemCount == 2 + 15 }
        // Laying out row 16, the last of 2 + 15 items, reaches the end of the list and loads the
        // next page. A count of 2 + 21 then means that page added 6 goods.
        row(rv, 16)
        idleUntil { rv.adapter!!.itemCount == 2 + 21 }
        // Rows 0 and 1 are the header and its title, so row 2 is the first guess-like goods. The
        // intent it starts must carry the id at snapshot index 0.
        row(rv, 2).itemView.performClick()
        assertEquals(detail.guessLikeAdapter.snapshot()[0]!!.id, nextStarted()!!.getIntExtra("good_id", 0))

        // Share goes to the WeChat SDK, which finds no WeChat app here: nothing opens.
        h.tvShare.performClick()
        assertNull(nextStarted())
        val evaluations = clickEvaluations(h)
        assertEquals(GoodEvaluateListActivity::class.java.name, evaluations.component!!.className)
        // The evaluation intent carries the whole GoodEntity as a Serializable under model, not
        // only an id, and its id is the opened goods' id.
        assertEquals(101, (evaluations.getSerializableExtra("model") as GoodEntity).id)

        // Moving to page 3 first makes the later wait for page 0 a real change, so the wait proves
        // that btnHome switched the tab.
        main.binding.vp2Main.setCurrentItem(3, false)
        detail.binding.btnHome.performClick()
        idleUntil { main.binding.vp2Main.currentItem == 0 }
        // btnHome also finishes the detail, which leaves MainActivity on top.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun detailSpecPopupCartAndCheckout() {
        val uid = login()
        val main = startMain()
        val detail = openDetail(main)
        // The popup's count starts at 0, so SKU row 1 plus three + taps gives one cart line with
        // count 3.
        header(detail).btnSpeci.performClick()
        row(popup().recycler1, 1).itemView.performClick()
        repeat(3) { popup().add.performClick() }
        popup().btnCart.performClick()
        // The cart add is asynchronous, so the test polls this user's cart on the server until it
        // holds exactly one line.
        idleUntil { server.cartLines(uid).size() == 1 }
        assertEquals(1012, server.cartLines(uid)[0].asJsonObject["skuId"].asInt)

        // The bottom checkout takes the goods with its count in the cart (V1).
        idleUntil { detail.binding.btn.isEnabled }
        detail.binding.btn.performClick()
        var confirm = nextStarted()!!
        assertEquals(ConfirmActivity::class.java.name, confirm.component!!.className)
        val v1 = confirm.getParcelableArrayListExtra<CreateOrderGoodReq>("list")!!.single()
        assertEquals(listOf(101, 3), listOf(v1.goods_id, v1.count))
        // 45.00 is 3 pieces at 15.00, the header's sale price.
        assertEquals(45.0, v1.totalAmount, 0.001)

        // A non-member's pick of the members-only SKU is refused; back closes the popup and gives
        // the status bar back. The next opening's first SKU is open to everyone.
        SPUtils.getInstance().put("VIP", false)
        header(detail).btnSpeci.performClick()
        // SKU row 2 is the members-only one. With VIP false, picking it only shows the toast.
        row(popup().recycler1, 2).itemView.performClick()
        assertEquals("此商品需开通会员", lastToast())
        // While the popup is open, the status bar takes the a_ccfff colour. After back, it must go
        // back to transparent.
        assertEquals(ContextCompat.getColor(detail, R.color.a_ccfff), detail.window.statusBarColor)
        val back = popup().root.rootView
        // The popup has its own window, so the back key goes to the popup's root view as a down
        // and up pair, as a real key press arrives.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) back.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        // latestPopupWindow still refers to the closed popup, which lets the test read isShowing.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        assertEquals(Color.TRANSPARENT, detail.window.statusBarColor)

        // Buy now in the popup (V2), first SKU.
        header(detail).btnSpeci.performClick()
        // The reopened popup has its first SKU chosen, so four + taps alone give 4 of SKU 1011.
        repeat(4) { popup().add.performClick() }
        popup().btn.performClick()
        confirm = nextStarted()!!
        assertEquals(ConfirmActivity::class.java.name, confirm.component!!.className)
        val v2 = confirm.getParcelableArrayListExtra<CreateOrderGoodReqV2>("list")!!.single()
        assertEquals(listOf(101, 1011, 4), listOf(v2.goods_id, v2.skuId, v2.count))

        // From the detail, btnCart switches MainActivity's pager to page 2.
        detail.binding.btnCart.performClick()
        idleUntil { main.binding.vp2Main.currentItem == 2 }
    }

    @Test
    fun olderDetailScreenShowsTheSameGoods() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity::class.java)
            .putExtra("good_id", 101).putExtra("annex", server.baseUrl() + "files/g101_1.png")
        val screen = Robolectric.buildActivity(GoodDetailActivity::class.java, intent).setup()
        val b = screen.get().binding
        // llAttr has 2 children but gives 4 texts: each attribute row holds a label and a value.
        idleUntil { b.tvName.text == "美式咖啡" && b.llAttr.childCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the skeleton hides
        assertEquals("¥15.00", b.tvSalePrice.text.toString())
        assertEquals(2, b.banner.realCount)
        assertTrue(texts(b.root).contains("¥18.00"))
        assertEquals(listOf("产地", "云南保山", "烘焙", "中深烘"), texts(b.llAttr))
        assertEquals(2, b.llContainer.childCount)
        idleUntil { clicks(101) == 1 }
        // Tears the first screen down before the second is built, so only one detail activity is
        // live.
        screen.pause().stop().destroy()

        // 拿铁 with no remarks, at 18.50: its spec popup opens, and 2 × 18.50 = 37.00 reaches the
        // minimum. Putting 2 in the cart again reloads the detail; the bottom checkout sends 2 × 18.50.
        login()
        // These changes to goods 102 are made before its screen loads. It gets an empty remarks
        // array and a takeaway price of 18.5, and firstSkuPrice gives its first SKU the same sale
        // price.
        catalogue(102).apply { add("goodsSkuRemarks", JsonArray()); addProperty("takeAwayPrice", 18.5) }
        firstSkuPrice(102, 18.5)
        // Intent(intent) copies the first intent, which keeps annex and replaces good_id.
        val latte = Robolectric.buildActivity(GoodDetailActivity::class.java, Intent(intent).putExtra("good_id", 102)).setup().get()
        idleUntil { latte.binding.tvName.text == "拿铁" }
        // Two rounds: the second runs on the reloaded detail. tvNum reads 2 after each add, so the
        // second add leaves the count at 2, not 4.
        repeat(2) {
            latte.binding.btnSpeci.performClick()
            row(popup().recycler1, 0).itemView.performClick()
            repeat(2) { popup().add.performClick() }
            assertEquals("一键结算", popup().btn.text)
            assertTrue(popup().btn.isEnabled)
            popup().btnCart.performClick()
            idleUntil { latte.binding.tvNum.text == "2" }
        }
        idleUntil { latte.binding.btn.isEnabled }
        latte.binding.btn.performClick()
        val line = nextStarted()!!.getParcelableArrayListExtra<CreateOrderGoodReq>("list")!!.single()
        assertEquals(listOf(102, 2), listOf(line.goods_id, line.count))
        assertEquals(37.0, line.totalAmount, 0.001)
    }

    @Test
    fun evaluationsListStarsCommentsPicturesAndEachFilter() {
        val intent = clickEvaluations(header(openDetail(startMain())))
        val screen = Robolectric.buildActivity(GoodEvaluateListActivity::class.java, intent).setup().get()
        val rv = screen.binding.recyclerView
        // Each binding comes from row, which lays the list out at that position, so every
        // evaluation's row is bound before it is read.
        fun rows(): List<ItemGoodEvaluteBinding> = (0 until rv.adapter!!.itemCount)
            .map { DataBindingUtil.getBinding(row(rv, it).itemView)!! }
        fun nicks() = rows().map { it.tvNickname.text.toString() }
        // Rows from newest to oldest carry 1 to 5 stars: 匿名用户 1, 李四 2, Tom 3, 阿离 4, 小王 5.
        idleUntil { rv.adapter!!.itemCount == 5 }
        // Newest first.
        assertEquals(listOf("匿名用户", "李四", "Tom", "阿离", "小王"), nicks())
        rows().first().let {
            assertEquals(1f, it.rb.starStep)
            assertEquals("洒了半杯", it.tvContent.text)
            // The date is shown as year.month.day with dots.
            assertEquals("2024.03.08", it.tvTime.text)
            assertEquals(1, it.llContainer.childCount)
            // One picture is shown 120dp square; several, 70dp each with 5dp between.
            assertEquals(120.dp.toInt(), it.llContainer.getChildAt(0).layoutParams.width)
        }
        assertEquals(listOf(1f, 2f, 3f, 4f, 5f), rows().map { it.rb.starStep })
        // The oldest row has two pictures, so it uses the 70dp layout that is checked next.
        assertEquals(2, rows().last().llContainer.childCount)
        (rows().last().llContainer.getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams).let {
            assertEquals(listOf(70.dp.toInt(), 70.dp.toInt(), 5.dp.toInt()), listOf(it.width, it.height, it.rightMargin))
        }
        // 李四's row has no pictures, so its picture container is hidden. That is also why rb_pic
        // leaves 李四 out.
        assertEquals(View.GONE, rows()[1].llContainer.visibility)

        // From the stars above: good keeps the 4 and 5 star rows, middle keeps the 3 star row, and
        // poor keeps the 1 and 2 star rows. Pic keeps the rows that have pictures, and all brings
        // back all five.
        val filters = mapOf(
            R.id.rb_good to listOf("阿离", "小王"),
            R.id.rb_middle to listOf("Tom"),
            R.id.rb_poor to listOf("匿名用户", "李四"),
            R.id.rb_pic to listOf("匿名用户", "Tom", "小王"),
            R.id.rb_all to listOf("匿名用户", "李四", "Tom", "阿离", "小王"),
        )
        // mapOf keeps insertion order, so rb_all is clicked last. Each wait checks both the count
        // and the names, so an old list of the same size cannot pass.
        for ((id, expected) in filters) {
            screen.findViewById<RadioButton>(id).performClick()
            idleUntil { rv.adapter!!.itemCount == expected.size && nicks() == expected }
        }
    }
}
