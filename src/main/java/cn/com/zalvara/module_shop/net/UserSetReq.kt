package cn.com.zalvara.module_shop.net

/**
 * Phone number, nickname and avatar are all required non-null strings.
 */
data class UserSetReq(
    val phone_number: String,
    val nick_name: String,
    val avatar: String
)
