/*
 * A LoadSir callback whose view is the empty_call_back layout.
 */
package cn.com.zalvara.lib_common.load

import cn.com.zalvara.lib_common.R
import com.kingja.loadsir.callback.Callback

class EmptyCallBack : Callback() {
    override fun onCreateView(): Int = R.layout.empty_call_back
}
