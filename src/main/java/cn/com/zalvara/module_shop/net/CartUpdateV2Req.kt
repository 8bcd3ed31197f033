/*
 * Same shape as CartUpdateReq plus skuId and remark; activity_id still defaults to -1 when
 * omitted.
 */
package cn.com.zalvara.module_shop.net

data class CartUpdateV2Req(
    val user_id: Int,
    val goods_id: Int,
    val category: String,
    val count: Int,
    val skuId: Int,
    val format: String,
    val remark: String,
    val unit_price: Double,
    val activity_id: Int = -1
)
