package cn.com.zalvara.module_shop.net

/**
 * Phone number, nickname and avatar; a null one is sent as null.
 */
data class UserSetReq(
    val phone_number: String?,
    val nick_name: String?,
    val avatar: String?
)
