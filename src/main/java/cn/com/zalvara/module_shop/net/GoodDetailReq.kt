/*
 * Request data carrying an id plus a user_id that defaults to zero.
 */
package cn.com.zalvara.module_shop.net

data class GoodDetailReq(val id: Int, val user_id: Int = 0)
