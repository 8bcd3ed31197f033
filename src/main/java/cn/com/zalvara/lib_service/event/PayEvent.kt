/*
 * Wraps one integer error code as a value-compared event object.
 */
package cn.com.zalvara.lib_service.event

data class PayEvent(val errCode: Int)
