/*
 * Holds an access token and its expires_in value, both kept as strings.
 */
package cn.com.zalvara.module_shop.net

data class LoginRsp(
    val access_token: String,
    val expires_in: String
)
