package cn.com.zalvara.module_shop.net

/**
 * 更新收货地址请求参数
 */
data class AddressUpdateReq(
    /**
     * 地址ID
     */
    val id: Int,
    /**
     * 收货人姓名
     */
    val name: String,
    /**
     * 手机号码
     */
    val phone_number: String,
    /**
     * 所在地区
     */
    val area: String,
    /**
     * 详细地址
     */
    val address: String,
    /**
     * 用户ID
     */
    val user_id: Int,
    /**
     * 是否默认
     */
    val if_default: String
)
