/*
 * Exercises the goods lists (the Home tab, the category screen and search) and the spec popup they
 * share. Each action is checked against the server's cart for the user and against the intents it
 * starts. A test logs in, or on purpose does not, and may change seed data with firstSkuPrice or
 * cartAdd before any screen loads it. The private spec helper is the common path: it waits out the
 * row buttons' tap guard, opens a row's popup, picks a SKU and presses + a given number of times.
 * The checkout minimum these tests probe is 37.00: 2 × 15.00 is 7.00 short of it, and 2 × 18.50
 * meets it.
 */
package cn.com.zalvara.module_shop

import android.graphics.PointF
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.module_shop.net.CategoryEntity
import cn.com.zalvara.module_shop.databinding.PopupBinding
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.ui.activity.CategoryActivity
import cn.com.zalvara.module_shop.ui.activity.ConfirmActivity
import cn.com.zalvara.module_shop.ui.activity.GoodDetailActivity2
import cn.com.zalvara.module_shop.ui.activity.LoginActivity
import cn.com.zalvara.module_shop.ui.activity.SearchActivity
import cn.com.zalvara.module_shop.ui.fragment.CategoryFragment
import cn.com.zalvara.module_shop.ui.repo.CartRepo
import cn.com.zalvara.module_shop.utils.ThrowTypeEvaluator
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/**
 * In the Home and search lists, row index n holds goods 101 + n in the seed data: row 0 is 101 and
 * row 3 is 摩卡 104.
 */
class GoodsJobsTest : PayJobsBase() {

    /**
     * Each line is read here by goodsId, skuId, count and remark.
     */
    private fun cart(uid: Int): List<JsonObject> = server.cartLines(uid).map { it.asJsonObject }

    /**
     * Null when the user has no line for that goods, which is how a removal is checked.
     */
    private fun cartLine(uid: Int, goods: Int): JsonObject? = cart(uid).firstOrNull { it["goodsId"].asInt == goods }

    /** Opens the spec popup of row [i], picks SKU [sku] and [count] pieces. */
    private fun spec(rv: RecyclerView, i: Int, sku: Int, count: Int) {
        Thread.sleep(550) // the row buttons ignore a second tap within 500 ms
        rowView<View>(rv, i, R.id.btn_speci).performClick()
        // The binding is kept in p, so the SKU pick and the + taps all act on the popup just
        // opened.
        val p = popup()
        row(p.recycler1, sku).itemView.performClick()
        // The count starts from 0, so count + taps show count in p.num. A count of 0 only picks
        // the SKU.
        repeat(count) { p.add.performClick() }
    }

    /** The popup's checkout button is on: its total reaches the minimum. */
    private fun checkoutOn(p: PopupBinding) = assertEquals("一键结算" to true, p.btn.text.toString() to p.btn.isEnabled)

    @Test
    fun homeRowsPageAddAndRemoveAndOpenDetail() {
        val uid = login()
        val list = homeTabList(startMain())
        // The first page of category 1 holds 15 goods.
        assertEquals(15, list.adapter!!.itemCount)
        // 摩卡 (no SKUs): + and − change the user's cart on the stand-in and the shown count.
        assertEquals("摩卡", rowView<TextView>(list, 3, R.id.tv_name).text)
        // 摩卡 has no SKUs, so iv_cart adds it to the cart directly, without a popup.
        rowView<View>(list, 3, R.id.iv_cart).performClick()
        idleUntil { cartLine(uid, 104)?.get("count")?.asInt == 1 }
        idleUntil { rowView<TextView>(list, 3, R.id.tv_num).let { it.text == "1" && it.visibility == View.VISIBLE } }
        rowView<View>(list, 3, R.id.iv_cart_minus).performClick()
        // Removing the last piece deletes the server's cart line and hides the row's count.
        idleUntil { cartLine(uid, 104) == null && rowView<View>(list, 3, R.id.tv_num).visibility != View.VISIBLE }
        // The throw-to-cart path leaves its start point and ends at the cart.
        val from = PointF(100f, 200f)
        val to = PointF(500f, 1500f)
        // At t = 0 and t = 1 the evaluator returns exactly the start and end points. At 0.5, x
        // must lie strictly inside 100..500.
        assertEquals(listOf(from, to), listOf(0f, 1f).map { ThrowTypeEvaluator().evaluate(it, from, to) })
        assertTrue(ThrowTypeEvaluator().evaluate(0.5f, from, to).x in 101f..499f)

        // Load-more brings the second, last page (16 goods in category 1).
        row(list, 14)
        idleUntil { list.adapter!!.itemCount == 16 }
        assertEquals("咖啡杯", rowView<TextView>(list, 15, R.id.tv_name).text)
        // After the last page, reaching the end again, with a 300 ms pause for any load to start,
        // must leave the count at 16.
        row(list, 15)
        Thread.sleep(300)
        row(list, 15)
        assertEquals(16, list.adapter!!.itemCount)

        row(list, 0).itemView.performClick()
        val detail = nextStarted()!!
        assertEquals(GoodDetailActivity2::class.java.name, detail.component!!.className)
        assertEquals(101, detail.getIntExtra("good_id", 0))
    }

    @Test
    fun specPopupShowsSkusAddsChosenLineAndBuysNow() {
        val uid = login()
        // Goods 103, row 2, is 卡布奇诺. Its first SKU now costs 18.50, which the last part of this
        // test uses.
        firstSkuPrice(103, 18.5)
        val list = homeTabList(startMain())
        // Row 0 is goods 101. SKU row 1 is 大杯, SKU 1012, taken 3 times.
        spec(list, 0, 1, 3)
        val p = popup()
        assertEquals(listOf("中杯", "大杯", "会员大杯"), column(p.recycler1, R.id.name))
        assertEquals(listOf("热", "冰"), column(p.recycler, R.id.name))
        assertEquals("3", p.num.text)
        assertEquals("一键结算", p.btn.text)
        assertTrue(p.btn.isEnabled)
        // Chooses the second chip, 冰, which must become the line's remark.
        row(p.recycler, 1).itemView.performClick()
        p.btnCart.performClick()
        idleUntil { cartLine(uid, 101) != null }
        assertEquals(1012, cartLine(uid, 101)!!["skuId"].asInt)
        // The chip the user chose, not the list's heading before it.
        assertEquals("冰", cartLine(uid, 101)!!["remark"].asString)
        assertEquals(3, cartLine(uid, 101)!!["count"].asInt)

        // A new popup starts over: 2 × 15.00 = 30.00, which is 7.00 short of 37.00.
        spec(list, 0, 1, 2)
        assertEquals("还差7.00元去凑单", popup().btn.text)
        assertFalse(popup().btn.isEnabled)
        // A third piece makes 45.00, which turns buy now on. The V2 line then carries SKU 1012 and
        // a total of 45.
        popup().add.performClick()
        popup().btn.performClick()
        val confirm = nextStarted()!!
        assertEquals(ConfirmActivity::class.java.name, confirm.component!!.className)
        val item = confirm.getParcelableArrayListExtra<CreateOrderGoodReqV2>("list")!!.single()
        assertEquals(listOf(101, 1012, 3), listOf(item.goods_id, item.skuId, item.count))
        assertEquals(45.0, item.total_amount, 0.001)

        // 卡布奇诺 at 18.50: two are exactly the minimum, by +, by − and on choosing the SKU again.
        spec(list, 2, 0, 2)
        checkoutOn(popup())
        // + then − goes through 3 and back to 2. The button must still be on at exactly the
        // minimum.
        popup().add.performClick()
        popup().jian.performClick()
        checkoutOn(popup())
        // Choosing the SKU already chosen keeps the total at the minimum, so the button stays on.
        row(popup().recycler1, 0).itemView.performClick()
        checkoutOn(popup())
    }

    @Test
    fun membersOnlySkuIsRefusedUntilMember() {
        val phone = "13800000002"
        val uid = login(phone)
        SPUtils.getInstance().put("VIP", false) // blankj's SPUtils outlives a test's application
        val list = homeTabList(startMain())
        // SKU row 2 is 会员大杯, the members-only SKU.
        spec(list, 0, 2, 1)
        assertEquals("此商品需开通会员", lastToast())
        // Clears the recorded toasts, so the next lastToast can only come from the cart tap.
        ShadowToast.reset()
        popup().btnCart.performClick()
        assertEquals("此商品需开通会员", lastToast())
        Thread.sleep(300)
        // The pause and an idleUntil that is true at once let any cart request still queued reach
        // the server before the cart is checked to be empty.
        idleUntil { true }
        assertTrue(cart(uid).isEmpty())
        // Another goods' popup, its first SKU left chosen, is not refused.
        Thread.sleep(550)
        rowView<View>(list, 1, R.id.btn_speci).performClick()
        popup().add.performClick()
        popup().btnCart.performClick()
        idleUntil { cartLine(uid, 102) != null }
        // The first SKU of goods 102 is 1021.
        assertEquals(1021, cartLine(uid, 102)!!["skuId"].asInt)

        // A membership order, paid (WeChat's part), makes the user a member; the app judges it anew.
        server.markPaid(order(uid, 0, line(395)))
        Thread.sleep(550)
        rowView<View>(list, 0, R.id.btn_speci).performClick()
        // The VIP flag in SPUtils changes only after the popup opens, so the wait comes after the
        // tap.
        idleUntil { SPUtils.getInstance().getBoolean("VIP") }
        ShadowToast.reset()
        row(popup().recycler1, 2).itemView.performClick()
        popup().add.performClick()
        // No toast means the members-only SKU was accepted. Its cart line then carries SKU 1013.
        assertNull(lastToast())
        popup().btnCart.performClick()
        idleUntil { cartLine(uid, 101) != null }
        assertEquals(1013, cartLine(uid, 101)!!["skuId"].asInt)
    }

    @Test
    fun withoutUserCartActionsOpenLogin() {
        val list = homeTabList(startMain())
        // With no user logged in, the row's +, the popup's cart button and the popup's buy now
        // each start LoginActivity instead of acting.
        rowView<View>(list, 3, R.id.iv_cart).performClick()
        idleUntil { nextStarted()?.component?.className == LoginActivity::class.java.name }
        spec(list, 0, 0, 1)
        popup().btnCart.performClick()
        idleUntil { nextStarted()?.component?.className == LoginActivity::class.java.name }
        // 3 of SKU 1 is 45.00, above the minimum, so buy now is enabled and its tap reaches the
        // login check.
        spec(list, 0, 1, 3)
        popup().btn.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun categoryScreenFromGridListsGoodsAddsAndChecksOutWholeCart() {
        val uid = login()
        SPUtils.getInstance().put("VIP", false) // blankj's SPUtils outlives a test's application
        firstSkuPrice(103, 18.5)
        cartAdd(uid, 103, 1031, 2) // 2 × 18.50, exactly the minimum
        val main = startMain()
        val grid = homeOf(main).binding.recyclerView
        // The Home grid shows 4 categories. Row 1 opens the category whose id is 2.
        idleUntil { grid.adapter!!.itemCount == 4 }
        row(grid, 1).itemView.performClick()
        val intent = nextStarted()!!
        assertEquals(2, intent.getParcelableExtra<CategoryEntity>(CategoryActivity.MODEL)!!.id)
        val screen = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().first()
        val left = fragment.binding.recyclerViewLeft
        val right = fragment.binding.recyclerViewRight
        // The left list shows all 5 categories. The right list shows the 3 goods of category 2.
        idleUntil { left.adapter!!.itemCount == 5 && right.adapter!!.itemCount == 3 }
        assertEquals(listOf("咖啡", "面包", "水果", "零食", "茶饮"), column(left, R.id.tv))
        val primary = ContextCompat.getColor(screen, cn.com.zalvara.lib_common.R.color.colorPrimary)
        // Only the chosen category, row 1, is drawn in the primary colour.
        assertEquals(listOf(false, true, false, false, false), (0 until 5).map { rowView<TextView>(left, it, R.id.tv).currentTextColor == primary })
        assertEquals(listOf("牛角包", "全麦吐司", "肉松小贝"), column(right))
        val mb = fragment.binding.mb
        // mb turns on before any tap, because the seeded cart line already meets the minimum.
        idleUntil { mb.text.toString() == "一键结算" && mb.isEnabled }

        // The same row actions: + on 牛角包, the spec popup of 全麦吐司.
        rowView<View>(right, 0, R.id.iv_cart).performClick()
        idleUntil { cartLine(uid, 201) != null && rowView<TextView>(right, 0, R.id.tv_num).text == "1" }
        spec(right, 1, 1, 3)
        popup().btnCart.performClick()
        idleUntil { cartLine(uid, 202)?.get("count")?.asInt == 3 }
        // The wait also covers CartRepo's LiveData, so mb checks out a cart that already includes
        // 202.
        idleUntil { mb.isEnabled && GlobalContext.get().get<CartRepo>().liveData.value.orEmpty().any { it.goodsId == 202 } }
        mb.performClick()
        val confirm = nextStarted()!!
        assertEquals(ConfirmActivity::class.java.name, confirm.component!!.className)
        val items = confirm.getParcelableArrayListExtra<CreateOrderGoodReqV2>("list")!!
        // Goods 201 has no SKUs, so its line carries skuId 0. The set ignores the order of the
        // lines.
        assertEquals(setOf(103 to 1031, 201 to 0, 202 to 2022), items.map { it.goods_id to it.skuId }.toSet())

        // Coffee: a non-member refused a members-only SKU; the next goods' popup is not, and two
        // 卡布奇诺 at 18.50 are exactly the minimum.
        row(left, 0).itemView.performClick()
        idleUntil { right.adapter!!.itemCount > 2 && rowView<TextView>(right, 2, R.id.tv_name).text == "卡布奇诺" }
        spec(right, 0, 2, 1)
        assertEquals("此商品需开通会员", lastToast())
        Thread.sleep(550)
        rowView<View>(right, 2, R.id.btn_speci).performClick()
        repeat(2) { popup().add.performClick() }
        checkoutOn(popup())
        popup().add.performClick()
        popup().jian.performClick()
        checkoutOn(popup())
        popup().btnCart.performClick()
        // No chip was picked, so the line carries the first chip's remark, 热.
        idleUntil { cart(uid).any { it["goodsId"].asInt == 103 && it["remark"].asString == "热" && it["count"].asInt == 2 } }
        spec(right, 2, 0, 2)
        row(popup().recycler1, 0).itemView.performClick()
        checkoutOn(popup())

        // Another category; its sold-out goods only toasts.
        row(left, 2).itemView.performClick()
        idleUntil { right.adapter!!.itemCount == 2 && rowView<TextView>(right, 1, R.id.tv_name).text == "台农芒果" }
        row(right, 1).itemView.performClick()
        assertEquals("今日已抢光", lastToast())
        assertNull(nextStarted())

        // The search button starts SearchActivity.
        fragment.binding.btnSearch.performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted()!!.component!!.className)

        // The cart button goes back to MainActivity's cart tab.
        fragment.binding.tvCart.performClick()
        idleUntil { main.binding.vp2Main.currentItem == 2 }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun searchListsAllThenMatchingNamesThenEmptyView() {
        val uid = login()
        SPUtils.getInstance().put("VIP", false)
        firstSkuPrice(102, 18.5)
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val rv = search.binding.recyclerView
        // Before any query, search lists every goods' first page of 15.
        idleUntil { rv.adapter!!.itemCount == 15 }
        assertEquals("美式咖啡", rowView<TextView>(rv, 0, R.id.tv_name).text)

        // A members-only SKU picked in one spec popup does not block the next goods; there the first
        // SKU, 2 × 18.50 = 37.00, reaches the minimum, and the order takes the chosen chip.
        spec(rv, 0, 2, 0)
        popup().close.performClick()
        Thread.sleep(550)
        rowView<View>(rv, 1, R.id.btn_speci).performClick()
        repeat(2) { popup().add.performClick() }
        assertEquals("一键结算", popup().btn.text)
        assertTrue(popup().btn.isEnabled)
        // The second chip, 冰, ends up as the order line's remark.
        row(popup().recycler, 1).itemView.performClick()
        popup().btn.performClick()
        val item = nextStarted()!!.getParcelableArrayListExtra<CreateOrderGoodReqV2>("list")!!.single()
        assertEquals(listOf(102, 1021, 2, "冰"), listOf(item.goods_id, item.skuId, item.count, item.remark))
        row(rv, 14)
        // The second page adds 7 goods, so the list holds 15 + 7 = 22.
        idleUntil { rv.adapter!!.itemCount == 22 }

        search.findViewById<EditText>(R.id.et_search).setText("拿铁")
        search.binding.mbSearch.performClick()
        idleUntil { rv.adapter!!.itemCount == 4 }
        // The search keeps only names that contain 拿铁, and the empty view stays hidden.
        assertEquals(listOf("拿铁", "燕麦拿铁", "生椰拿铁", "冰博克拿铁"), column(rv))
        assertEquals(View.GONE, search.binding.emptyView.visibility)
        // Row 1 of these results is 燕麦拿铁, goods 109.
        rowView<View>(rv, 1, R.id.iv_cart).performClick()
        idleUntil { cartLine(uid, 109) != null && rowView<TextView>(rv, 1, R.id.tv_num).text == "1" }

        // A sold-out match only toasts.
        search.findViewById<EditText>(R.id.et_search).setText("芒果")
        // The keyboard's search action runs the same search as mbSearch.
        search.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { rv.adapter!!.itemCount == 1 }
        // The sold-out row shows its btn_search view.
        assertEquals(View.VISIBLE, rowView<View>(rv, 0, R.id.btn_search).visibility)
        row(rv, 0).itemView.performClick()
        assertEquals("今日已抢光", lastToast())
        assertNull(nextStarted())

        // Keeps the old result's row view, from before the search that empties the list.
        val replaced = row(rv, 0).itemView
        search.findViewById<EditText>(R.id.et_search).setText("榴莲")
        search.binding.mbSearch.performClick()
        idleUntil { rv.adapter!!.itemCount == 0 && search.binding.emptyView.visibility == View.VISIBLE }
        // A tap reaching the row the new result removed does nothing.
        Thread.sleep(550)
        replaced.performClick()
        assertNull(nextStarted())
    }
}
