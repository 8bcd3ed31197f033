/*
 * Shows centered toasts in dark mode with 14-size text through ToastUtils. The public show makes a
 * short plain-text toast, while warning and success toasts pass through the private show with an
 * icon.
 */
package cn.com.zalvara.lib_common.utils

import android.view.Gravity

import cn.com.zalvara.lib_common.R

import com.blankj.utilcode.util.ToastUtils

object ToastUtil {

    private fun show(message: String = "", icon: Int) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
            .setTopIcon(icon)
            .setTextSize(14)
            .setMode("dark")
            .show(message)
    }

    @JvmStatic
    fun show(message: String) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
            .setTextSize(14)
            .setMode("dark")
            .setDurationIsLong(false)
            .show(message)
    }

    @JvmStatic
    fun showWarning(message: String? = "") {
        show(message.orEmpty(), R.mipmap.jinggao)
    }

    @JvmStatic
    fun showSuccess(message: String? = "") {
        show(message.orEmpty(), R.mipmap.duihao)
    }

}
