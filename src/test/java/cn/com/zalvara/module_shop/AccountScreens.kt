package cn.com.zalvara.module_shop

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.com.zalvara.module_shop.ui.activity.MainActivity
import cn.com.zalvara.module_shop.ui.fragment.MineFragment
import com.bumptech.glide.request.SingleRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Text of the last toast (lib_common ToastUtil shows blankj toasts with a custom view). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.let {
    ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Clicks the view showing [text] in the latest dialog (XPopup stand-in popups are dialogs). */
fun clickInDialog(text: String, dialog: Dialog = ShadowDialog.getLatestDialog()) {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    find(dialog.window!!.decorView)!!.performClick()
}

/** The url Glide was last asked to load into [iv]. */
fun glideUrl(iv: ImageView): Any? =
    iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.let { request ->
        SingleRequest::class.java.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }

/** MainActivity switched to the Mine tab through the bottom navigation; returns the tab's view. */
fun openMine(): Pair<ActivityController<MainActivity>, View> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val main = controller.get()
    main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.mineFragment
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
    return controller to mine.requireView()
}
