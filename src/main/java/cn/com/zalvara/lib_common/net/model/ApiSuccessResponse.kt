/*
 * Successful call result wrapping the non-null response body.
 */
package cn.com.zalvara.lib_common.net.model

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
