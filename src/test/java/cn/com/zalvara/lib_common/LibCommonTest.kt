package cn.com.zalvara.lib_common

import androidx.appcompat.app.AppCompatActivity
import cn.com.zalvara.lib_common.utils.ActivityStack
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_common.utils.SpUtil
import com.weltevex.jc.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class LibCommonTest : AppTestBase() {

    @Test
    fun spUtilStoresReadsAndRemoves() {
        assertNull(SpUtil.getString("TOKEN"))
        assertEquals("none", SpUtil.getString("TOKEN", "none"))
        SpUtil.put("TOKEN", "t1")
        SpUtil.put("showDialog", false)
        assertEquals("t1", SpUtil.getString("TOKEN"))
        assertFalse(SpUtil.getBoolean("showDialog", true))
        SpUtil.remove("TOKEN")
        assertNull(SpUtil.getString("TOKEN"))
    }

    @Test
    fun liveDataBusDeliversStickyOnlyWhenAsked() {
        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val bus = LiveDataBus.with<String>("LibCommonTest")
        bus.postStickyValue("before")
        idleUntil { bus.value == "before" }
        val sticky = mutableListOf<String>()
        val fresh = mutableListOf<String>()
        bus.observerSticky(owner, true) { sticky.add(it) }
        bus.observerSticky(owner, false) { fresh.add(it) }
        idleUntil { sticky.isNotEmpty() }
        assertEquals(listOf("before"), sticky)
        assertTrue(fresh.isEmpty())
        LiveDataBus.with("LibCommonTest").postStickyValue("after")
        idleUntil { fresh.isNotEmpty() }
        assertEquals(listOf("before", "after"), sticky)
        assertEquals(listOf("after"), fresh)
    }

    class A : AppCompatActivity()
    class B : AppCompatActivity()

    @Test
    fun activityStackFinishesByClass() {
        val a = Robolectric.buildActivity(A::class.java).setup().get()
        val b = Robolectric.buildActivity(B::class.java).setup().get()
        val b2 = Robolectric.buildActivity(B::class.java).setup().get()
        listOf(a, b, b2).forEach { ActivityStack.pushActivity(it) }
        ActivityStack.retainActivity(B::class.java)
        assertTrue(a.isFinishing)
        assertFalse(b.isFinishing)
        ActivityStack.removeActivity(B::class.java)
        ActivityStack.finishActivities(B::class.java)
        assertFalse(b2.isFinishing)
        ActivityStack.pushActivity(b2)
        ActivityStack.finishActivities(A::class.java, B::class.java)
        assertTrue(b2.isFinishing)
        ActivityStack.finishActivity(null)
    }
}
