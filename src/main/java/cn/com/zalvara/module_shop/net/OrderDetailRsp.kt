/*
 * Wraps a single string field, orders_num, from an order detail response.
 */
package cn.com.zalvara.module_shop.net

data class OrderDetailRsp(

        val orders_num: String
)
