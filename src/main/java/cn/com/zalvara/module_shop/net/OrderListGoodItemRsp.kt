/*
 * Describes one goods item in an order list, made Serializable and compared by all five fields.
 */
package cn.com.zalvara.module_shop.net

import java.io.Serializable

data class OrderListGoodItemRsp(

        val annex: String,
        val count: Int,
        val name: String,
        val shopName: String,
        val goodsId: Int
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and subclasses, keeping equality symmetric.
        if (javaClass != other?.javaClass) return false

        // Cannot fail after the class check above.
        other as OrderListGoodItemRsp

        if (annex != other.annex) return false
        if (count != other.count) return false
        if (name != other.name) return false
        if (shopName != other.shopName) return false

        return goodsId == other.goodsId
    }
}
