/*
 * Receives an HTTP call's outcome: onSuccess gets data, onFailed gets an error.
 */
package cn.com.zalvara.lib_common.net

interface IHttpCallback {
    fun onSuccess(data:Any)
    fun onFailed(error:Any)
}
