/*
 * Carries one order id as an integer in a data class.
 */
package cn.com.zalvara.module_shop.net

data class AppraiseListReq(
    val order_id: Int
)
