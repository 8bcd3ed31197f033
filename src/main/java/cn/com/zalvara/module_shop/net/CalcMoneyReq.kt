package cn.com.zalvara.module_shop.net

/**
 * Goods of a V1 order whose total and delivery fee the server works out.
 */
data class CalcMoneyReq(val goods_list: List<CreateOrderGoodReq>)
