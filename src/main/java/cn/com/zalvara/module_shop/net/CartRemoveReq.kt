/*
 * Request body carrying cart entry ids packed into the single String ids.
 */
package cn.com.zalvara.module_shop.net

data class CartRemoveReq(
    val ids: String,
)
