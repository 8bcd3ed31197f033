package cn.com.zalvara.lib_common.net

/**
 * The decrypted envelope of every server response: code 200 is success, 401 an expired token.
 */
data class BaseModel<T>(val code: Int, val msg: String, val data: T)
