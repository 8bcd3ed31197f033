/*
 * Carries an order number and a reason for a refund request.
 */
package cn.com.zalvara.module_shop.net

data class OrderRefundReq(
    val orders_num: String,
    val reason: String
)
