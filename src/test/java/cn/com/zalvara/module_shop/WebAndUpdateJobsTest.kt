/*
 * Tests that build each screen from an intent with Robolectric, poll with idleUntil while network
 * calls finish, and read the results through shadows. For documents, the results are the WebView's
 * last loaded data. For the update prompt, they are the latest AlertDialog and the queue of
 * activities the application recorded. The update test runs two MainActivity launches in order:
 * the first is declined and torn down, the second is accepted. prompt() resets the dialog shadow
 * after each use, so each launch is checked against its own dialog.
 */
package cn.com.zalvara.module_shop

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import cn.com.zalvara.module_shop.ui.activity.CooperationActivity
import cn.com.zalvara.module_shop.ui.activity.EmptyActivity
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.activity.WebViewActivity
import com.weltevex.jc.AppTestBase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL
import java.net.URLDecoder

/** WebViewActivity's documents, Home's update check, and the two screens only an intent opens. */
class WebAndUpdateJobsTest : AppTestBase() {
    /**
     * Getters, so each use reads the running test's application; app is its shadow, whose queue of
     * started intents the tests take from.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val app get() = shadowOf(context)

    @Test
    fun webViewShowsTheStandInsDocumentOfItsType() {
        // Each pair gives a DocType and the heading its page must start with; null sends no extra
        // and must fall back to the same page as type 1.
        for ((type, title) in listOf(1 to "用户协议", 2 to "隐私政策", 4 to "会员服务协议", null to "用户协议")) {
            val intent = Intent(context, WebViewActivity::class.java)
            type?.let { intent.putExtra("DocType", it) }
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
                .findViewById<WebView>(R.id.webView)
            // lastLoadData is null until the WebView has loaded something, so html() gives "" and
            // the wait below keeps polling; the data is URL-decoded as UTF-8 before matching.
            fun html() = shadowOf(web).lastLoadData?.let { URLDecoder.decode(it.data, "utf-8") }.orEmpty()
            idleUntil { html().startsWith("<h3>$title</h3>") }
            assertEquals("text/html", shadowOf(web).lastLoadData.mimeType)
        }
    }

    @Test
    fun newVersionPromptDeclinedClosesAcceptedDownloadsAndInstalls() {
        // A newer version on the server is what makes the Home tab show the prompt.
        server.setLatestVersion("1.0.8") // the app is 1.0.7
        // Where an accepted update must write the APK: a file named jincang-1.0.7.apk under
        // jincang/apk in the app's external files folder.
        val apk = File(context.getExternalFilesDir(null), "jincang/apk/jincang-1.0.7.apk")
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val declined = prompt()
        // Declining must close the dialog, start no activity and leave no APK on disk.
        declined.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(declined.isShowing)
        assertNull(app.nextStartedActivity)
        assertFalse(apk.exists())
        // Tearing the first screen down leaves only the second MainActivity live when the next
        // prompt appears.
        first.pause().stop().destroy()

        // The storage permissions, all-files access included, are granted up front so that
        // accepting leads to the download rather than to permission requests.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // a device's storage volume, which PermissionX checks for all-files access
        Robolectric.buildActivity(MainActivity::class.java).setup()
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The download finishes on other threads; peek leaves the intent in the queue so the next
        // line can take it.
        idleUntil { app.peekNextStartedActivity() != null }
        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The manifest's FileProvider shares the download folder with the installer.
        assertEquals("content://com.weltevex.jc.fileprovider/apk/jincang-1.0.7.apk", install.dataString)
        val served = URL(server.baseUrl() + "files/jincang-1.0.7.apk").readBytes()
        assertArrayEquals(served, apk.readBytes())
    }

    /** The update prompt the Home tab shows, once the stand-in's version is in. */
    private fun prompt(): AlertDialog {
        // Waits for a dialog that is actually showing, since the network check opens it later.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("本应用有最新版本，是否需要更新？", shadowOf(dialog).message.toString())
        // After the reset the latest dialog is null until a new one opens, so the next call cannot
        // return this dialog again.
        ShadowAlertDialog.reset()
        return dialog
    }

    @Test
    fun emptyAndCooperationOpenFromTheirIntents() {
        // Started from the application context; Robolectric records the intent, and the screen is
        // built from it.
        EmptyActivity.start(context)
        val empty = Robolectric.buildActivity(EmptyActivity::class.java, app.nextStartedActivity).setup().get()
        // The message can sit anywhere in the layout, so every TextView's text is gathered rather
        // than one id being looked up.
        assertTrue(texts(empty.window.decorView).any { it.startsWith("未获得定位权限") })
        CooperationActivity.start(context)
        val cooperation = Robolectric.buildActivity(CooperationActivity::class.java, app.nextStartedActivity).setup().get()
        // isShown holds only if the button and all its ancestors are visible and attached, so this
        // shows the screen really laid out its header.
        assertTrue(cooperation.findViewById<View>(R.id.btn_back).isShown)
    }

    /**
     * Walks the views depth first; Button and EditText are TextViews and so count too, while other
     * leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
