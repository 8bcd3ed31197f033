/*
 * Request object carrying only the user_id integer for a cart list call.
 */
package cn.com.zalvara.module_shop.net

data class CartListReq(
    val user_id: Int,
)
