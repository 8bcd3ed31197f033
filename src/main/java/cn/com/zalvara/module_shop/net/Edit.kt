/*
 * Holds a nullable phone number and an integer is_member value.
 */
package cn.com.zalvara.module_shop.net

data class Edit(val phone_number: String?, val is_member: Int)
