/*
 * Wraps a single integer id as a request payload.
 */
package cn.com.zalvara.module_shop.net

data class TipsReq(
    val id: Int
)
