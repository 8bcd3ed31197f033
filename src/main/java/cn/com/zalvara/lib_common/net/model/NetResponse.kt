package cn.com.zalvara.lib_common.net.model

/**
 * 接口返回内容，统一格式
 * @property code Int 返回状态码
 * @property data Any? 数据体
 * @property message String 消息
 */
data class NetResponse(
    val code: Int,//int 返回状态码
    val data:Any?,//result 数据体
    val message:String//string 消息
)
