package com.weltevex.jc

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.R
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weltevex.jc.ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import cn.com.zalvara.module_shop.R as ShopR

class StartTest : AppTestBase() {

    @Test
    fun firstRunShowsProtocolThenMain() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.user_protocol_aggreetext).performClick()
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)
        assertEquals("isFirstUse", SpUtil.getString("isFirstUse"))
    }

    @Test
    fun laterRunOpensMainAfterDelayWithHomeCategories() {
        SpUtil.put("isFirstUse", "isFirstUse")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(null, ShadowDialog.getLatestDialog())
        idleUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        val intent = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(4, main.findViewById<BottomNavigationView>(ShopR.id.bnv_main).menu.size())
        val grid = main.findViewById<RecyclerView>(ShopR.id.recycler_view)
        // The stand-in's three hot categories and the "all categories" cell.
        idleUntil { grid.adapter!!.itemCount == 4 }
    }
}
