/*
 * Pairs a phone number with a v_code string as one immutable value.
 */
package cn.com.zalvara.module_shop.net

data class LoginReq(
    val phone_number: String,
    val v_code: String
)
