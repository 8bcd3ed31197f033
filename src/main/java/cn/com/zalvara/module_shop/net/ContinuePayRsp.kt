/*
 * Carries the single orders_num string of a continue-pay response.
 */
package cn.com.zalvara.module_shop.net

data class ContinuePayRsp(
    val orders_num:String
)
