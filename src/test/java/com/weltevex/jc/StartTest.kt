/*
 * Starts the app the way a launcher does. launch() resolves the manifest's launcher intent to
 * WelcomeActivity and builds it. main() builds MainActivity from the intent Welcome recorded and
 * waits until Home's grid is filled from the server. The first test declines, then accepts, the
 * protocol dialog and follows the isFirstUse preference. The second test stores that preference
 * first. Native graphics mode gives real pixels, so shot() can draw the window and any dialog into
 * a 1080×2160 PNG.
 */
package com.weltevex.jc

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.R
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weltevex.jc.ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import cn.com.zalvara.module_shop.R as ShopR

/**
 * The start job, as users start the app here: the stand-in on this machine, then the app from its
 * manifest's launcher intent. Each screen reached is saved under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTestBase() {

    @Test
    fun firstRunShowsProtocolThenMain() {
        // Refusing is not stored as consent: the next start asks again.
        launch()
        // Declining must not store the marker, so the next launch asks again.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.user_protocol_disaggreetext).performClick()
        assertNull(SpUtil.getString("isFirstUse"))
        // A second Welcome in the same test, with the same preferences, must show the dialog
        // again.
        val welcome = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        shot(welcome, "1-first-run-protocol", dialog)
        dialog.findViewById<TextView>(R.id.user_protocol_aggreetext).performClick()
        assertTrue(welcome.isFinishing)
        // Accepting stores the key with itself as the value; laterRun stores the same pair.
        assertEquals("isFirstUse", SpUtil.getString("isFirstUse"))
        shot(main(welcome), "2-first-run-main")
    }

    @Test
    fun laterRunOpensMainAfterDelay() {
        // Stores the marker beforehand, as accepting would, so Welcome skips the dialog.
        SpUtil.put("isFirstUse", "isFirstUse")
        val welcome = launch()
        assertNull(ShadowDialog.getLatestDialog())
        shot(welcome, "3-later-run-welcome")
        // Welcome starts Main only after a delay, so the queue is polled; peek leaves the intent
        // for main() to take.
        idleUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        shot(main(welcome), "4-later-run-main")
    }

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Makes sure the manifest's launcher entry really resolves to WelcomeActivity before it is
        // built.
        assertEquals(WelcomeActivity::class.java.name, intent.resolveActivity(app.packageManager).className)
        return Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
    }

    /** MainActivity as [from] started it: four tabs, Home's grid filled from the stand-in. */
    private fun main(from: Activity): Activity {
        // Takes the intent out of the queue, so a later check sees only newer starts.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(4, main.findViewById<BottomNavigationView>(ShopR.id.bnv_main).menu.size())
        val grid = main.findViewById<RecyclerView>(ShopR.id.recycler_view)
        // The stand-in's three hot categories and the "all categories" cell.
        idleUntil { grid.adapter!!.itemCount == 4 }
        return main
    }

    private fun shot(activity: Activity, name: String, dialog: Dialog? = null) {
        val bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in listOfNotNull(activity.window.decorView, dialog?.window?.decorView)) {
            // The window fills the whole canvas exactly, while a dialog is measured AT_MOST and
            // keeps its own size.
            val mode = if (view == activity.window.decorView) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, mode), View.MeasureSpec.makeMeasureSpec(2160, mode))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // save and restore undo each view's translation before the next view is drawn.
            canvas.save()
            // Centres the view: a dialog measured 900×600 is drawn from (90, 780).
            canvas.translate((1080 - view.width) / 2f, (2160 - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        // Relative to the working folder; made absolute so the printed path can be found.
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
