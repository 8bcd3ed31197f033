/*
 * Wraps a single goods id in a data class with value equality.
 */
package cn.com.zalvara.module_shop.net

data class AddGoods(
    val goodsId: Int
)
