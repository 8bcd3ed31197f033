/*
 * Decodes a Base64 string to bytes using Android's default flags.
 */
package cn.com.zalvara.lib_common.utils

import android.util.Base64

object Base64Utils {
    @JvmStatic
    fun decode(src: String): ByteArray = Base64.decode(src, Base64.DEFAULT)
}
