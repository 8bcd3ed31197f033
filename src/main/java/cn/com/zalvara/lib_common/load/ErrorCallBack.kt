/*
 * A LoadSir state view built from the error_call_back layout.
 */
package cn.com.zalvara.lib_common.load

import cn.com.zalvara.lib_common.R
import com.kingja.loadsir.callback.Callback

class ErrorCallBack : Callback() {
    override fun onCreateView(): Int = R.layout.error_call_back
}
