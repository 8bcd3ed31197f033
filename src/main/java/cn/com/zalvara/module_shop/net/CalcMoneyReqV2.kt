package cn.com.zalvara.module_shop.net

/**
 * Goods of a V2 order (with SKU and remark) whose total and delivery fee the server works out.
 */
data class CalcMoneyReqV2(val goods_list: List<CreateOrderGoodReqV2>)
