/*
 * Holds one phone_number string, which is allowed to be null.
 */
package cn.com.zalvara.module_shop.net

data class UserInfoReq(
    val phone_number: String?
)
