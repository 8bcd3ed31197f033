/*
 * Builds the order-creation request. When latitude or longitude is not passed, it is read from
 * SpUtil at construction, and null becomes an empty string.
 */
package cn.com.zalvara.module_shop.net

import cn.com.zalvara.lib_common.utils.SpUtil

data class CreateOrderReq(
        val user_id: Int,
        val address_id: Int,
        val send_time: String,
        val remark: String = "",
        val goods_list: List<CreateOrderGoodReq>,
        val latitude: String  = SpUtil.getString("latitude", "") ?: "",
        val longitude: String = SpUtil.getString("longitude", "") ?: ""
) {
}
