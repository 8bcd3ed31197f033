/*
 * Forwards view clicks to the delegate, dropping any within 500 ms of the last forwarded click;
 * the first click always passes.
 */
package cn.com.zalvara.lib_common.utils

import android.view.View

class NonDoubleClickListener(private var delegateListener: View.OnClickListener?) :
    View.OnClickListener {
    private var last: Long = 0
    private var limit = 500.0
    override fun onClick(v: View?) {
        if (last <= 0 || System.currentTimeMillis() - last >= limit) {
            last = System.currentTimeMillis()
            delegateListener?.onClick(v)
        }
    }
}
