package cn.com.zalvara.lib_service.net

/**
 * 请求体
 * @param data RSA加密数据
 * @param sign RSA签名
 */
data class ReqBody(val data: String, val sign: String)
