/*
 * Checks OrderListActivity, its OrderListFragment tabs and OrderDetailActivity against orders
 * created on the test server through PayJobsBase. Orders are made with order() and moved to other
 * states with server.setOrderStatus. Screens are read through their rows' data bindings, so each
 * row's status, text and visible action buttons can be compared. tab() taps a title and then finds
 * the fragment whose "position" argument equals the pager's current item. Payments are traced by
 * counting SDK pay requests, and a paid order is played out with server.markPaid followed by
 * weChatAnswers.
 */
package cn.com.zalvara.module_shop

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.load.LoadState
import cn.com.zalvara.module_shop.databinding.ItemOrderListLayoutBinding
import cn.com.zalvara.module_shop.net.AppraiseListReq
import cn.com.zalvara.module_shop.net.OrderListRsp
import cn.com.zalvara.module_shop.ui.activity.AppraiseListActivity
import cn.com.zalvara.module_shop.ui.activity.GoodDetailActivity2
import cn.com.zalvara.module_shop.ui.activity.OrderDetailActivity
import cn.com.zalvara.module_shop.ui.activity.OrderListActivity
import cn.com.zalvara.module_shop.ui.adapter.OrderAdapter
import cn.com.zalvara.module_shop.ui.fragment.OrderListFragment
import cn.com.zalvara.module_shop.ui.repo.OrderRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext

/** OrderListActivity with its six OrderListFragment tabs, and OrderDetailActivity. */
class OrderJobsTest : PayJobsBase() {

    private fun openOrders(): OrderListActivity {
        // OrderListActivity.start is given the application. The started intent then goes through
        // open(), which destroys the activity after the test.
        OrderListActivity.start(app)
        return open(OrderListActivity::class.java, nextStarted())
    }

    /** The list of tab [title], chosen by tapping its title in the tab bar. */
    private fun tab(list: OrderListActivity, title: String): RecyclerView {
        findText(list.binding.magicIndicator) { it == title }!!.performClick()
        // After the tap the pager's current item is the tab's index, which is matched against each
        // fragment's "position" argument.
        val i = list.binding.viewPager.currentItem
        return list.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .first { it.requireArguments().getInt("position") == i }.binding.recyclerView
    }

    /**
     * The holder from row(rv, i) has an itemView bound to an ItemOrderListLayoutBinding, whose
     * model is the row's order.
     */
    private fun item(rv: RecyclerView, i: Int) = DataBindingUtil.getBinding<ItemOrderListLayoutBinding>(row(rv, i).itemView)!!

    /**
     * Lists the status of every row the adapter holds, in list order.
     */
    private fun states(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { item(rv, it).model!!.status }

    /** The actions a row offers. */
    private fun actions(b: ItemOrderListLayoutBinding) =
        mapOf("cancel" to b.mbCancel, "pay" to b.mbPay, "refund" to b.mbRefund, "evaluate" to b.mbPraise)
            .filterValues { it.visibility == View.VISIBLE }.keys.toList()

    /**
     * Reads a declared field by reflection, used here to reach the server's own order records.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** The refund reason the stand-in received for order [num]. */
    private fun refundReason(num: String) = (server.field("orders") as List<*>).first { it!!.field("ordersNum") == num }!!.field("refundReason")

    @Test
    fun tabsListTheirStatesPagedWithEachStatesActionsAndRowsOpenTheDetail() {
        val uid = login()
        val a = address(uid)
        // Ten orders of goods 104 come first, then one order of 105 for each state from 0 to 5.
        // The six newest are one of each state, and there are 16 orders in all.
        repeat(10) { order(uid, a, line(104)) }
        // Every order starts at state 0. The five that are not "0" are moved to their state, and
        // nums keeps all six numbers in state order.
        val nums = listOf("0", "1", "2", "3", "4", "5").map { st -> order(uid, a, line(105)).also { if (st != "0") server.setOrderStatus(it, st) } }
        val list = openOrders()
        val all = tab(list, "全部")
        // The first page holds 15 rows, so the wait ends once that page is bound.
        idleUntil { all.adapter!!.itemCount >= 15 }
        // Newest first; each state with its text and actions.
        val shown = (0..5).map { item(all, it).let { b -> Triple(b.model!!.status, (b.root.findViewById<TextView>(R.id.tv_content)).text.toString(), actions(b)) } }
        // With the newest first, rows 0 to 5 have states 5 down to 0. Only state 3 offers
        // evaluate, state 1 offers refund, and state 0 offers cancel and pay.
        assertEquals(listOf(Triple("5", "已关闭", listOf()), Triple("4", "已关闭", listOf()), Triple("3", "已完成", listOf("evaluate")),
            Triple("2", "配送中", listOf()), Triple("1", "待配送", listOf("refund")), Triple("0", "待付款", listOf("cancel", "pay"))), shown)
        row(all, 14) // the end of the first page of 15 brings the next
        // 16 is the full count: the 15 rows of the first page plus the one row of the next.
        idleUntil { all.adapter!!.itemCount == 16 }

        // 待付款 holds the ten orders of 104 plus the state-0 order of 105, 11 in all. 已关闭 lists
        // states 5 and 4, newest first.
        val tabs = mapOf("待付款" to List(11) { "0" }, "待配送" to listOf("1"), "配送中" to listOf("2"), "已完成" to listOf("3"), "已关闭" to listOf("5", "4"))
        for ((title, expected) in tabs) {
            val rv = tab(list, title)
            idleUntil { rv.adapter!!.itemCount == expected.size }
            assertEquals(expected, states(rv))
        }
        // The 待配送 tab holds only nums[1], so its single row must open that order's detail.
        val holder = row(tab(list, "待配送"), 0) as OrderAdapter.ViewHolder
        holder.itemView.performClick()
        val detail = nextStarted()!!
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(nums[1], detail.getStringExtra("orders_num"))
        // The row, bound next to an order with no goods entry, no longer shows the earlier goods.
        holder.bind(holder.binding.model!!.copy(detailList = emptyList()))
        assertEquals(0, holder.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun rowsCancelPayAgainRefundWithAReasonAndOpenTheEvaluation() {
        val uid = login()
        val a = address(uid)
        val unpaid = order(uid, a, line(104))
        val paid = order(uid, a, line(105)).also { server.setOrderStatus(it, "1") }
        val done = order(uid, a, line(106)).also { server.setOrderStatus(it, "3") }
        // Newest first, the list is done (3), paid (1), unpaid (0), so index 2 is unpaid, 1 is
        // paid and 0 is done.
        val all = tab(openOrders(), "全部")
        idleUntil { all.adapter!!.itemCount == 3 }
        assertEquals(listOf("3", "1", "0"), states(all))

        val asked = payRequests()
        item(all, 2).mbPay.performClick()
        // Paying again only adds one SDK request. Nothing answers it, so the order stays at state
        // 0.
        idleUntil { payRequests() == asked + 1 }
        assertEquals("0", orderOf(uid, unpaid)["status"].asString)
        item(all, 2).mbCancel.performClick()
        // Cancelling moves the unpaid order to state 4 on the server, and row 2 follows once the
        // list reloads.
        idleUntil { orderOf(uid, unpaid)["status"].asString == "4" }
        idleUntil { item(all, 2).model!!.status == "4" } // the list reloads
        // A detail opened from the list after the cancel stays open with its own order's state.
        row(all, 1).itemView.performClick()
        val detail = open(OrderDetailActivity::class.java, nextStarted())
        idleUntil { detail.binding.viewTitle.titleView.text.toString() == "待配送" }
        assertFalse(detail.isFinishing)

        item(all, 1).mbRefund.performClick()
        // Refund first asks for a reason and then for confirmation. The chosen reason is stored on
        // the server's order record, and the order moves to state 5.
        clickInDialog("地址填写错误")
        clickInDialog("确定")
        idleUntil { orderOf(uid, paid)["status"].asString == "5" }
        assertEquals("地址填写错误", refundReason(paid))
        idleUntil { item(all, 1).model!!.status == "5" }

        item(all, 0).mbPraise.performClick()
        val praise = nextStarted()!!
        assertEquals(AppraiseListActivity::class.java.name, praise.component!!.className)
        // The evaluate intent carries the whole OrderListRsp as the serializable "model", and its
        // ordersNum is the done order.
        assertEquals(done, (praise.getSerializableExtra("model") as OrderListRsp).ordersNum)
    }

    @Test
    fun detailShowsStateAndGoodsPaysAgainReloadsWhenPaidAndCancels() {
        val uid = login()
        val a = address(uid)
        // One order with two lines, goods 104 twice and goods 105 once, so the detail lists two
        // rows.
        val num = order(uid, a, line(104, 2), line(105))
        OrderDetailActivity.start(app, num)
        val detail = open(OrderDetailActivity::class.java, nextStarted())
        val title = detail.binding.viewTitle.titleView
        val goods = detail.binding.recyclerView
        idleUntil { title.text.toString() == "待付款" && goods.adapter!!.itemCount == 2 }
        assertEquals(listOf("摩卡", "冷萃咖啡"), column(goods))
        // A goods row opens GoodDetailActivity2 with its good_id, which is 104 for the first row.
        row(goods, 0).itemView.performClick()
        nextStarted()!!.let {
            assertEquals(GoodDetailActivity2::class.java.name, it.component!!.className)
            assertEquals(104, it.getIntExtra("good_id", 0))
        }

        // The pay button is found by its continue_pay text. After payment its parent view is what
        // gets hidden.
        val pay = findText(detail.binding.root) { it == detail.getString(R.string.continue_pay) }!!
        val asked = payRequests()
        pay.performClick()
        idleUntil { payRequests() == asked + 1 }
        // WeChat's part: paid, then its answer; the detail reloads as paid.
        server.markPaid(num)
        // weChatAnswers(0) delivers the pay response through WXPayEntryActivity. With the server
        // already marked paid, the reload shows 待配送.
        weChatAnswers(0)
        idleUntil { title.text.toString() == "待配送" }
        assertEquals(View.GONE, (pay.parent as View).visibility)

        // A second unpaid order is used for the cancel path. Its detail finishes after cancelling,
        // and the server then holds state 4.
        val num2 = order(uid, a, line(104))
        OrderDetailActivity.start(app, num2)
        val detail2 = open(OrderDetailActivity::class.java, nextStarted())
        idleUntil { detail2.binding.viewTitle.titleView.text.toString() == "待付款" }
        findText(detail2.binding.root) { it == detail.getString(R.string.order_cancel) }!!.performClick()
        idleUntil { detail2.isFinishing }
        assertEquals("4", orderOf(uid, num2)["status"].asString)

        // An order the stand-in does not know (code 404) ends in failure, not in loading on.
        val repo = GlobalContext.get().get<OrderRepo>()
        // The repository is called directly with runBlocking, so loadLiveData is read right after
        // each call returns. AppraiseListReq(0) must end in FAILURE the same way.
        runBlocking { repo.orderDetail("0") }
        assertEquals(LoadState.FAILURE, repo.loadLiveData.value)
        runBlocking { repo.orderEvaluateList(AppraiseListReq(0)) }
        assertEquals(LoadState.FAILURE, repo.loadLiveData.value)
    }
}
