package cn.com.zalvara.module_shop

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.module_shop.databinding.PopupBinding
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.fragment.CategoryGoodsListFragment
import cn.com.zalvara.module_shop.ui.fragment.HomeFragment
import com.google.gson.JsonObject
import com.weltevex.jc.AppTestBase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screen helpers shared by the goods, home and detail job tests. */
abstract class GoodsJobsBase : AppTestBase() {

    /** Lays [rv] out on a 1080×1600 px area from row [i] and returns that row's holder. */
    fun row(rv: RecyclerView, i: Int): RecyclerView.ViewHolder {
        shadowOf(Looper.getMainLooper()).idle()
        rv.scrollToPosition(i)
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1600, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1600)
        return rv.findViewHolderForAdapterPosition(i) ?: error("no row $i of ${rv.adapter?.itemCount}")
    }

    fun <T : View> rowView(rv: RecyclerView, i: Int, id: Int): T = row(rv, i).itemView.findViewById(id)

    /** The text of view [id] in every row of [rv]. */
    fun column(rv: RecyclerView, id: Int = R.id.tv_name): List<String> =
        (0 until rv.adapter!!.itemCount).map { rowView<TextView>(rv, it, id).text.toString() }

    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first TextView under [v] whose text satisfies [match]. */
    fun findText(v: View, match: (String) -> Boolean): TextView? = when (v) {
        is TextView -> v.takeIf { match(it.text.toString()) }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), match) }
        else -> null
    }

    /** The goods spec popup (a PopupWindow) shown last. */
    fun popup(): PopupBinding = DataBindingUtil.getBinding(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The stand-in's click count of goods [id]. */
    fun clicks(id: Int): Int? = server.javaClass.getDeclaredField("clicks").apply { isAccessible = true }
        .get(server).let { (it as Map<*, *>)[id] as Int? }

    /** The stand-in's seed data, which a test may change before the app reads it. */
    fun seed(): JsonObject = server.javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(server) as JsonObject

    /** The stand-in's catalogue entry of goods [id], for a test to change before the app loads it. */
    fun catalogue(id: Int): JsonObject = server.javaClass.getDeclaredField("catalogue").apply { isAccessible = true }
        .get(server).let { (it as Map<*, *>)[id] as JsonObject }

    /** Gives the first SKU of goods [id] the price [price] on the stand-in. */
    fun firstSkuPrice(id: Int, price: Double) = catalogue(id)["goodsSkus"].asJsonArray[0].asJsonObject.addProperty("salePrice", price)

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun homeOf(main: MainActivity): HomeFragment = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    /** The goods list of Home's tab [tab], once its first page is shown. */
    fun homeTabList(main: MainActivity, tab: Int = 0): RecyclerView {
        var rv: RecyclerView? = null
        idleUntil {
            rv = homeOf(main).childFragmentManager.findFragmentByTag("f$tab")
                ?.let { it as CategoryGoodsListFragment }?.takeIf { it.view != null }?.binding?.recyclerView
            (rv?.adapter?.itemCount ?: 0) > 0
        }
        return rv!!
    }
}
