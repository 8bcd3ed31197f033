/*
 * Failed call result carrying the status code and the message text.
 */
package cn.com.zalvara.lib_common.net.model

data class ApiErrorResponse<T>(val errorCode: Int, val errorMessage: String) : ApiResponse<T>()
