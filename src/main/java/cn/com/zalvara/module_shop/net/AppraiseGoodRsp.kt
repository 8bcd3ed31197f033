/*
 * Groups goods, order and user identifiers with name, annex and status strings in a Serializable
 * data class.
 */
package cn.com.zalvara.module_shop.net

import java.io.Serializable

data class AppraiseGoodRsp(
    val annex: String,
    val goodsId: Int,
    val goodsName: String,
    val id: String,
    val orderId: String,
    val orderNumber: String,
    val status: String,
    val userId: Int
): Serializable
