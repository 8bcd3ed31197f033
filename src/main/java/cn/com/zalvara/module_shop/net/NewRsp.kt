/*
 * Groups app_type, package_name and version into one value; app_type is a String here.
 */
package cn.com.zalvara.module_shop.net

data class NewRsp(
    val app_type: String,
    val package_name: String,
    val version: String
)
