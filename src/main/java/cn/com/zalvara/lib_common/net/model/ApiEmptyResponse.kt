/*
 * Marker result that ApiResponse.create returns when a successful call has no body.
 */
package cn.com.zalvara.lib_common.net.model

class ApiEmptyResponse<T> : ApiResponse<T>()
