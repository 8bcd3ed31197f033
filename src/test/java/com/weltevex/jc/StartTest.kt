package com.weltevex.jc

import android.widget.TextView
import cn.com.zalvara.lib_common.R
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import com.weltevex.jc.ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
    }
}
