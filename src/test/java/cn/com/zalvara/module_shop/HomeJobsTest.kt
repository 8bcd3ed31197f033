/*
 * Exercises the home screen of MainActivity and HomeFragment2 against the test server's category,
 * goods, ad and version data. The first test follows the category grid, the hot-category tabs with
 * their goods lists, the ad image held in HomeRepo and the search bar through to the activities
 * they start. The second checks that the tips popup appears on the first start only, through the
 * "showDialog" flag in SpUtil, and that the version answer "1.0.7" raises no alert dialog. It then
 * stops the server to see what Home still shows. The third seeds one hot category into
 * HomeFragment2 hosted in EmptyActivity and checks that its cells and tabs survive a detach and
 * attach while the server is down.
 */
package cn.com.zalvara.module_shop

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.module_shop.databinding.PopupTipsBinding
import cn.com.zalvara.module_shop.net.CategoryEntity
import cn.com.zalvara.module_shop.ui.activity.CategoryActivity
import cn.com.zalvara.module_shop.ui.activity.EmptyActivity
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.activity.SearchActivity
import cn.com.zalvara.module_shop.ui.fragment.HomeFragment2
import cn.com.zalvara.module_shop.ui.popup.TipsPopup
import cn.com.zalvara.module_shop.ui.repo.HomeRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class HomeJobsTest : GoodsJobsBase() {

    @Test
    fun homeTabFillsGridTabsAndAdAndOpensScreens() {
        val main = startMain()
        val home = homeOf(main)
        val grid = home.binding.recyclerView
        // The grid fills from a response rather than at setup. Its four cells are the three hot
        // categories plus a trailing all_categories cell, so the wait ends only after the response
        // has been bound.
        idleUntil { grid.adapter!!.itemCount == 4 }
        assertEquals(listOf("咖啡", "面包", "零食", main.getString(R.string.all_categories)), column(grid, R.id.tv))
        // Row 3 is the all_categories cell. Its intent carries a CategoryEntity with id -1, not
        // the id of one of the three categories.
        row(grid, 3).itemView.performClick()
        val category = nextStarted()!!
        assertEquals(CategoryActivity::class.java.name, category.component!!.className)
        assertEquals(-1, category.getParcelableExtra<CategoryEntity>(CategoryActivity.MODEL)!!.id)

        // One tab per hot category, each a goods list of that category.
        assertEquals(listOf("咖啡", "面包", "零食"), texts(home.binding.magicIndicator))
        assertEquals(3, home.binding.viewPager.adapter!!.itemCount)
        // homeTabList reads the goods list on page 0, the "咖啡" tab, and its first row's tv_name
        // must be the first goods of that category.
        assertEquals("美式咖啡", rowView<TextView>(homeTabList(main, 0), 0, R.id.tv_name).text)
        // Tapping a title in magicIndicator must move viewPager to the matching page, index 1
        // here. That page's list then loads by itself, which is why the test waits for three rows.
        findText(home.binding.magicIndicator) { it == "面包" }!!.performClick()
        assertEquals(1, home.binding.viewPager.currentItem)
        val bread = homeTabList(main, 1)
        idleUntil { bread.adapter!!.itemCount == 3 }
        assertEquals(listOf("牛角包", "全麦吐司", "肉松小贝"), column(bread))

        // The ad image is asked for (type 1).
        val homeRepo = GlobalContext.get().get<HomeRepo>()
        // imageLiveData is filled by a request HomeRepo makes. The expected URL is built from
        // server.baseUrl(), so the check holds whatever base address the server has.
        idleUntil { homeRepo.imageLiveData.value != null }
        assertEquals(server.baseUrl() + "files/ad_home.png", homeRepo.imageLiveData.value!!.imgUrl)

        home.binding.rlSearch.performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun firstRunShowsTipsOnceAndSameVersionNoUpdate() {
        // The activity is kept as a controller so this first run can be paused, stopped and
        // destroyed before the second start.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Showing the tips also stores false under "showDialog". The assertion after it checks
        // that flag, and the later start relies on it to show nothing.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val tips = ShadowDialog.getLatestDialog()
        assertTrue(texts(tips.window!!.decorView).any { it.contains("满37元免配送费") })
        assertFalse(SpUtil.getBoolean("showDialog", true))
        tips.findViewById<View>(R.id.tv_tip_close).performClick()
        assertFalse(tips.isShowing)

        val homeRepo = GlobalContext.get().get<HomeRepo>()
        idleUntil { homeRepo.newLiveData.value != null }
        // newLiveData holds the version list. With its first entry at "1.0.7", no alert dialog has
        // been shown, so getLatestAlertDialog stays null.
        assertEquals("1.0.7", homeRepo.newLiveData.value!![0].version)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // A later start of the app shows no tips.
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { homeOf(again.get()).binding.recyclerView.adapter!!.itemCount == 4 }
        // getShownDialogs counts every dialog shown during the test, so a count of 1 means the
        // second MainActivity added none to the first tips popup.
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        // The tips popup made without a tip shows with an empty text.
        TipsPopup(again.get()).show()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("", DataBindingUtil.findBinding<PopupTipsBinding>(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_close))!!.tipStr)

        // Started once more while the shop cannot be reached, Home shows the categories it has.
        again.pause().stop().destroy()
        // Once the server is stopped every request fails, so the categories this third
        // MainActivity shows cannot come from a fresh response.
        server.stop()
        val home = homeOf(startMain())
        // With the server gone there is no change to wait for. The main looper is run until idle
        // once, and the views are checked as they stand.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("咖啡", "面包", "零食", string(R.string.all_categories)), column(home.binding.recyclerView, R.id.tv))
        assertEquals(listOf("咖啡", "面包", "零食"), texts(home.binding.magicIndicator))
    }

    @Test
    fun secondHomeFitsFewCategoriesAndKeepsThemWhenItsViewComesBack() {
        // One hot category only.
        seed()["categories"].asJsonArray.map { it.asJsonObject }.filter { it["id"].asInt != 1 }.forEach { it.addProperty("hot", 0) }
        val host = Robolectric.buildActivity(EmptyActivity::class.java).setup().get()
        val home = HomeFragment2()
        // commitNow adds HomeFragment2 to EmptyActivity's content at once, so its binding exists
        // as soon as the call returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // With one hot category the grid shows that category, then a join_cooperation cell, then
        // all_categories. The tabs show the same list without its last entry.
        val shown = listOf("咖啡", string(R.string.join_cooperation), string(R.string.all_categories))
        idleUntil { home.binding.recyclerView.adapter!!.itemCount > 0 }
        assertEquals(shown, column(home.binding.recyclerView, R.id.tv))
        assertEquals(shown.dropLast(1), texts(home.binding.magicIndicator))

        // Its view comes back while the shop cannot be reached: the same cells and tabs.
        server.stop()
        // Detaching and attaching destroys and rebuilds the fragment's view while the fragment
        // lives on. The rebuilt grid and tabs must therefore be refilled without the server.
        host.supportFragmentManager.beginTransaction().detach(home).commitNow()
        host.supportFragmentManager.beginTransaction().attach(home).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, column(home.binding.recyclerView, R.id.tv))
        assertEquals(shown.dropLast(1), texts(home.binding.magicIndicator))
    }

    /**
     * Reads a string resource through the application rather than an activity.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
}
