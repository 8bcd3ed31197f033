/*
 * Response carrying a totalMoney and sendMoney amount plus an integer giveLotto.
 */
package cn.com.zalvara.module_shop.net

data class CalcMoneyRsp(
    val totalMoney: Double,
    val giveLotto: Int,
    val sendMoney: Double,
)
