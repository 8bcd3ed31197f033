package cn.com.zalvara.module_shop

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.module_shop.databinding.PopupTipsBinding
import cn.com.zalvara.module_shop.net.CategoryEntity
import cn.com.zalvara.module_shop.ui.activity.CategoryActivity
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.activity.SearchActivity
import cn.com.zalvara.module_shop.ui.popup.TipsPopup
import cn.com.zalvara.module_shop.ui.repo.HomeRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class HomeJobsTest : GoodsJobsBase() {

    @Test
    fun homeTabFillsGridTabsAndAdAndOpensScreens() {
        val main = startMain()
        val home = homeOf(main)
        val grid = home.binding.recyclerView
        idleUntil { grid.adapter!!.itemCount == 4 }
        assertEquals(listOf("咖啡", "面包", "零食", main.getString(R.string.all_categories)), column(grid, R.id.tv))
        row(grid, 3).itemView.performClick()
        val category = nextStarted()!!
        assertEquals(CategoryActivity::class.java.name, category.component!!.className)
        assertEquals(-1, category.getParcelableExtra<CategoryEntity>(CategoryActivity.MODEL)!!.id)

        // One tab per hot category, each a goods list of that category.
        assertEquals(listOf("咖啡", "面包", "零食"), texts(home.binding.magicIndicator))
        assertEquals(3, home.binding.viewPager.adapter!!.itemCount)
        assertEquals("美式咖啡", rowView<TextView>(homeTabList(main, 0), 0, R.id.tv_name).text)
        findText(home.binding.magicIndicator) { it == "面包" }!!.performClick()
        assertEquals(1, home.binding.viewPager.currentItem)
        val bread = homeTabList(main, 1)
        idleUntil { bread.adapter!!.itemCount == 3 }
        assertEquals(listOf("牛角包", "全麦吐司", "肉松小贝"), column(bread))

        // The ad image is asked for (type 1).
        val homeRepo = GlobalContext.get().get<HomeRepo>()
        idleUntil { homeRepo.imageLiveData.value != null }
        assertEquals(server.baseUrl() + "files/ad_home.png", homeRepo.imageLiveData.value!!.imgUrl)

        home.binding.rlSearch.performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun firstRunShowsTipsOnceAndSameVersionNoUpdate() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val tips = ShadowDialog.getLatestDialog()
        assertTrue(texts(tips.window!!.decorView).any { it.contains("满37元免配送费") })
        assertFalse(SpUtil.getBoolean("showDialog", true))
        tips.findViewById<View>(R.id.tv_tip_close).performClick()
        assertFalse(tips.isShowing)

        val homeRepo = GlobalContext.get().get<HomeRepo>()
        idleUntil { homeRepo.newLiveData.value != null }
        assertEquals("1.0.7", homeRepo.newLiveData.value!![0].version)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // A later start of the app shows no tips.
        first.pause().stop().destroy()
        val again = startMain()
        idleUntil { homeOf(again).binding.recyclerView.adapter!!.itemCount == 4 }
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        // The tips popup made without a tip shows with an empty text.
        TipsPopup(again).show()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("", DataBindingUtil.findBinding<PopupTipsBinding>(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_close))!!.tipStr)
    }
}
