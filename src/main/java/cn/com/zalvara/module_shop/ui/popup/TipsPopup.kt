/*
 * Centred dialog that shows an optional tip as plain text and closes from its close control. Each
 * time it is created, it stores false under the "showDialog" preference key.
 */
package cn.com.zalvara.module_shop.ui.popup

import android.content.Context
import android.text.Html
import androidx.databinding.DataBindingUtil
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.PopupTipsBinding
import com.lxj.xpopup.core.CenterPopupView

class TipsPopup constructor(context: Context, private val tip: String?) : CenterPopupView(context) {

    constructor(context: Context) : this(context, null)

    /**
     * The binding attaches to the already inflated popupImplView, so it is read only from
     * onCreate; a null binding turns the bound steps there into no-ops.
     */
    private val bind: PopupTipsBinding? by lazy {
        DataBindingUtil.bind(
            popupImplView
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tips
    }

    override fun onCreate() {
        super.onCreate()
        bind?.tvTipClose?.setOnClickListener { dismiss() }
        // Markup in tip is flattened to plain text before binding; no tip shows as empty text.
        bind?.tipStr = Html.fromHtml(tip ?: "").toString()
        SpUtil.put("showDialog", false)
    }

}
