/*
 * Wraps an item-click listener and forwards a click only if 500 ms have passed since the last
 * forwarded one; clicks at 1000, 1300 and 1600 ms forward the first and third.
 */
package cn.com.zalvara.lib_common.utils

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class NonDoubleClickByItem(private var delegateListener: OnItemClickListener?) :
    OnItemClickListener {
    private var last: Long = 0
    private var limit = 500.0

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (last <= 0L || System.currentTimeMillis() - last >= limit) {
            last = System.currentTimeMillis()
            delegateListener?.onItemClick(adapter, view, position)
        }
    }
}
