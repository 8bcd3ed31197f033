/*
 * Cart update request with snake_case keys; activity_id defaults to -1 when omitted.
 */
package cn.com.zalvara.module_shop.net

data class CartUpdateReq(
    val user_id: Int,
    val goods_id: Int,
    val category: String,
    val count: Int,
    val format: String,
    val unit_price: Double,
    val activity_id: Int = -1
)
