/*
 * Holds a single integer user_id, with data-class equality and copy.
 */
package cn.com.zalvara.module_shop.net

data class UserDeleteReq(
    val user_id: Int
)
