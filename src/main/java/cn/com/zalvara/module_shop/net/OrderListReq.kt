/*
 * Request parameters for one page of a user's orders, filtered by status.
 */
package cn.com.zalvara.module_shop.net

data class OrderListReq(

        val user_id: Int,
        val page_num: Int,
        val page_size: Int,
        val status: String
)
