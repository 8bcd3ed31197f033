/*
 * Bottom sheet that only shows the pay_way layout; its one wired control, ib, closes the sheet.
 */
package cn.com.zalvara.module_shop.ui.popup

import android.content.Context
import android.view.View
import cn.com.zalvara.module_shop.R
import com.lxj.xpopup.core.BottomPopupView

class PayFunctionPopup(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pay_way
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ib).setOnClickListener { dismiss() }
    }

}
