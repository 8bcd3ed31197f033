/*
 * Encrypted response payload with its signature, decrypted and verified by CommonInterceptor.
 */
package cn.com.zalvara.lib_common.net.config

data class RequestBean(
    val data: String,
    val sign: String
)
