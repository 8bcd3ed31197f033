/*
 * Holds one paged search request: city, search text, paging, coordinates and user id.
 */
package cn.com.zalvara.module_shop.net

data class ListBySearchReq(
    val city: String,
    val search: String,
    val page_num: Int,
    val page_size: Int,
    val latitude: String,
    val longitude: String,
    val user_id: Int
)
