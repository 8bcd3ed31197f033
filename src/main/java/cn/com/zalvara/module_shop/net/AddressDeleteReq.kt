package cn.com.zalvara.module_shop.net

/**
 * 删除收货地址请求参数
 */
data class AddressDeleteReq(
    /**
     * 地址ID
     */
    val id: Int
)
