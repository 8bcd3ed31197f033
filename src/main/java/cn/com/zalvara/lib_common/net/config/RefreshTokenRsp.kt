/*
 * Holds a token refresh result; TokenInterceptor stores its access_token.
 */
package cn.com.zalvara.lib_common.net.config

data class RefreshTokenRsp(
    val access_token: String,
    val expires_in: String
)
