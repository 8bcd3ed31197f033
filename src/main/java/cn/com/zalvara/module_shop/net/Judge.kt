package cn.com.zalvara.module_shop.net

/**
 * Asks whether the user with this phone number is a member.
 */
data class Judge(val phone_number: String?)
