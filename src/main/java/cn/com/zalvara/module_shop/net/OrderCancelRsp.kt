/*
 * Wraps one orders_num string, with data-class equality, hashCode and copy.
 */
package cn.com.zalvara.module_shop.net

data class OrderCancelRsp(
    val orders_num: String
)
