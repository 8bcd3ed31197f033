/*
 * Holds the order number, amounts and payment-signing fields returned after an order is created.
 */
package cn.com.zalvara.module_shop.net

/**
 * `package` needs backquotes because package is a Kotlin keyword.
 */
data class OrderCreateRsp(
    val `package`: String,
    val orderNo: String,
    val nonceStr: String,
    val prepay_id: String,
    val timeStamp: Long,
    val totalAmount: Long,
    val paySign: String,
    val appid: String,
    val signType: String,
    val partnerid: String,
    val prepayid: String,
    val giveLotto: Int,
    val sendMoney: Double
)
