/*
 * A LoadSir callback whose view is the loading_call_back layout.
 */
package cn.com.zalvara.lib_common.load

import cn.com.zalvara.lib_common.R
import com.kingja.loadsir.callback.Callback

class LoadingCallBack : Callback() {
    override fun onCreateView(): Int = R.layout.loading_call_back
}
