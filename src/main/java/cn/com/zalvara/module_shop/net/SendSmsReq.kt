/*
 * Carries the phone number that a verification code is sent to.
 */
package cn.com.zalvara.module_shop.net

data class SendSmsReq(
    val phone_number: String
)
