/*
 * Drives the Cart tab of MainActivity against cart lines added straight to the test server. The
 * checks follow how the tab reacts: the badge counts quantities, and the checkout button compares
 * the selected total with the 37.00 minimum. Edit mode deletes the selected lines, a long press
 * deletes one line, and a posted CartRefreshEvent reloads the cart. Below the cart rows the list
 * holds goods not in the cart, and the last step checks that the checkout button stops following
 * the total once the tab's view is gone.
 */
package cn.com.zalvara.module_shop

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.module_shop.event.CartRefreshEvent
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2
import cn.com.zalvara.module_shop.ui.activity.ConfirmActivity
import cn.com.zalvara.module_shop.ui.activity.GoodDetailActivity2
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.fragment.CartFragment
import cn.com.zalvara.module_shop.ui.repo.CartRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Cart tab of MainActivity against the stand-in's cart. */
class CartJobsTest : PayJobsBase() {
    /**
     * Set by openCart, which every test calls before reading rv or badge.
     */
    private lateinit var main: MainActivity
    private lateinit var cart: CartFragment
    private val rv get() = cart.binding.recyclerView
    /**
     * Null until the tab has a badge to show.
     */
    private val badge get() = main.binding.bnvMain.getBadge(R.id.cartFragment)

    private fun openCart() {
        main = open(MainActivity::class.java, null)
        main.binding.bnvMain.selectedItemId = R.id.cartFragment
        // The fragment is only usable once its view exists, which happens after the tab switch is
        // processed.
        idleUntil { main.supportFragmentManager.fragments.any { it is CartFragment && it.view != null } }
        cart = main.supportFragmentManager.fragments.filterIsInstance<CartFragment>().first()
    }

    /** The goods names of the first [n] rows (cart rows come first, then the guess-like title and goods). */
    private fun names(n: Int) = (0 until n).map { rowView<TextView>(rv, it, R.id.tv_name).text.toString() }

    /**
     * Taps the row's check box itself, so the fragment's own click handling updates the selection.
     */
    private fun tick(i: Int) = rowView<CheckBox>(rv, i, R.id.cb).performClick()

    @Test
    fun cartTabTotalsTheSelectionAgainstTheMinimumChecksOutAndGuessesLikes() {
        val uid = login()
        cartAdd(uid, 104, 0, 2) // 摩卡 2 × 20.00
        cartAdd(uid, 101, 1011, 1) // 美式咖啡 中杯 1 × 12.00
        openCart()
        val b = cart.binding
        // The badge counts quantities, not lines: 2 + 1 = 3.
        idleUntil { badge?.number == 3 && rv.adapter!!.itemCount > 3 }
        assertEquals(listOf("摩卡", "美式咖啡"), names(2))
        // Nothing selected, then a selection below the minimum: no checkout.
        assertEquals("满37起送", b.btn.text.toString())
        assertFalse(b.btn.isEnabled)
        tick(1)
        // Only the 12.00 line is selected: 37.00 − 12.00 = 25.00 still missing.
        idleUntil { b.btn.text.toString() == "还差25.00元去凑单" }
        assertFalse(b.btn.isEnabled)
        assertEquals("¥12.00", cart.requireView().findViewById<TextView>(R.id.tv_total).text.toString())

        // Selecting all gives 2 × 20.00 + 12.00 = 52.00, above the minimum.
        b.cbAll.performClick()
        idleUntil { b.btn.text.toString() == "一键结算" && b.btn.isEnabled }
        b.btn.performClick()
        val confirm = nextStarted()!!
        assertEquals(ConfirmActivity::class.java.name, confirm.component!!.className)
        val lines = confirm.getParcelableArrayListExtra<CreateOrderGoodReqV2>("list")!!
        // Each line keeps goods id, sku id and count; 0 stands for 摩卡's sku id as added on the
        // cart line.
        assertEquals(listOf(Triple(104, 0, 2), Triple(101, 1011, 1)), lines.map { Triple(it.goods_id, it.skuId, it.count) })

        // Below the cart: goods not in it; a row opens the detail, pulling reloads the list.
        assertEquals("拿铁", rowView<TextView>(rv, 3, R.id.tv_name).text.toString())
        row(rv, 3).itemView.performClick()
        val detail = nextStarted()!!
        assertEquals(GoodDetailActivity2::class.java.name, detail.component!!.className)
        assertEquals(102, detail.getIntExtra("good_id", 0))
        cartAdd(uid, 102, 1021, 1)
        // 牛角包 is now in the cart too, so after reloading it replaces goods 102's place below the
        // title.
        b.refreshLayout.autoRefresh()
        idleUntil {
            // Advances the main looper's clock on each poll so the refresh's delayed steps run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            rowView<TextView>(rv, 3, R.id.tv_name).text.toString() == "牛角包"
        }
    }

    @Test
    fun editModeDeletesSelectedLinesLongPressDeletesOneAndRefreshEventReloads() {
        val uid = login()
        cartAdd(uid, 104, 0, 1)
        cartAdd(uid, 101, 1011, 2)
        cartAdd(uid, 202, 2021, 1)
        openCart()
        val b = cart.binding
        // 1 + 2 + 1 = 4.
        idleUntil { badge?.number == 4 }
        assertEquals(listOf("摩卡", "美式咖啡", "全麦吐司"), names(3))

        b.viewTitle.tvRight.performClick()
        assertEquals("完成", b.viewTitle.tvRight.text.toString())
        idleUntil { b.btnDel.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.btn.visibility)
        b.btnDel.performClick()
        // Deleting with nothing selected only shows a toast.
        idleUntil { lastToast() == "您还没有选择任何商品" }
        tick(0)
        tick(1)
        // A real sleep, because the 500 ms window is measured on the wall clock, not on
        // Robolectric's looper clock.
        Thread.sleep(500) // the delete button ignores a second tap within 500 ms
        b.btnDel.performClick()
        clickInDialog("确定")
        // Only 全麦吐司 is left, on the server and on screen, and the badge drops to its quantity of
        // 1.
        idleUntil { server.cartLines(uid).size() == 1 && badge?.number == 1 && names(1) == listOf("全麦吐司") }

        row(rv, 0).itemView.performLongClick()
        clickInDialog("确定")
        idleUntil { server.cartLines(uid).size() == 0 && badge?.isVisible == false }
        // The emptied cart shows its empty row and leaves edit mode.
        idleUntil { row(rv, 0).itemView.findViewById<View>(R.id.cb) == null }
        assertEquals("编辑", b.viewTitle.tvRight.text.toString())
        idleUntil { b.btn.visibility == View.VISIBLE }

        // An order made elsewhere posts CartRefreshEvent: the tab reloads the cart.
        cartAdd(uid, 104, 0, 3)
        // Makes goods 103's first sku cost 18.50 so its two cups reach the minimum exactly.
        firstSkuPrice(103, 18.5)
        cartAdd(uid, 103, 1031, 2)
        // Posted sticky under the class's simple name, the key the tab listens on.
        LiveDataBus.with<CartRefreshEvent>(CartRefreshEvent::class.java.simpleName).postStickyValue(CartRefreshEvent())
        // 3 + 2 = 5.
        idleUntil { badge?.number == 5 }
        assertEquals(listOf("摩卡", "卡布奇诺"), names(2))
        // 2 × 18.50 is exactly the minimum.
        tick(1)
        // 2 × 18.50 = 37.00 equals the minimum, and that is enough to enable checkout.
        idleUntil { b.btn.text.toString() == "一键结算" && b.btn.isEnabled }

        // The tab's view goes: its checkout button no longer follows the total.
        main.supportFragmentManager.beginTransaction().detach(cart).commitNow()
        assertFalse(GlobalContext.get().get<CartRepo>().totalPriceLiveData.hasObservers())
    }
}
