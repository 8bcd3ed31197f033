/*
 * Shows a full-screen popup, built from a data-binding layout, below an anchor view and tints the
 * activity's status bar while the popup is open. The constructor inflates the binding, then builds
 * and shows the window straight away; callers fill in the views afterwards through databinding or
 * dataBinding. dismiss closes the window and resets the status bar to transparent with light-mode
 * icons. It also runs from the window's own dismiss listener.
 */
package cn.com.zalvara.module_shop.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import cn.com.zalvara.module_shop.R

class PopupWindowUtil<T : ViewDataBinding>(
    private val mContext: Activity, view: View, @LayoutRes layoutid: Int

) {
    var dataBinding: T
    private var popupwindow: PopupWindow? = null


    init {

        // The layout is inflated with no parent and is not attached; its size comes from the
        // PopupWindow's MATCH_PARENT arguments.
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            layoutid,
            null,
            false
        )

        //沉浸式状态栏.
        mContext.window.statusBarColor = mContext.resources.getColor(R.color.a_ccfff)


        //创建全屏弹窗
        popupwindow = PopupWindow(
            dataBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Together with isOutsideTouchable, a background drawable lets touches outside the window
        // close it.
        popupwindow!!.setBackgroundDrawable(BitmapDrawable())
        popupwindow!!.isFocusable = true
        popupwindow!!.isOutsideTouchable = true
        // Closing by an outside tap or the back key runs dismiss() too, so the status bar is
        // restored however the window closes.
        popupwindow!!.setOnDismissListener { dismiss() }
        //解决FLAG_LAYOUT_IN_SCREEN 或全屏不能覆盖statusBar的情况
        popupwindow!!.isClippingEnabled = false
        // Called from init, so the popup is already showing once the constructor returns.
        popupwindow!!.showAsDropDown(view)


    }

    fun databinding(block: T.() -> Unit) {
        dataBinding.block()
    }

    fun dismiss() {
        // A direct call fires the dismiss listener, which calls this method again. The second
        // window dismiss does nothing on a closed window, and the status bar steps simply repeat.
        popupwindow?.dismiss()

        val window = mContext.window
        //恢复修改之前的状态栏样式
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This assignment replaces all earlier systemUiVisibility flags instead of adding to them.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        //需要此标志才能设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
