/*
 * Groups the goods of one shop inside an order's detailList. equals and hashCode compare the shop
 * name and the whole goods list, element by element.
 */
package cn.com.zalvara.module_shop.net

import java.io.Serializable

data class OrderListShopRsp(
    val shopName: String,
    val goods: List<OrderListGoodItemRsp>
):Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderListShopRsp

        if (shopName != other.shopName) return false
        if (goods != other.goods) return false

        return true
    }

    /**
     * With a shopName hash of 7 and a goods hash of 3, the result is 31 * 7 + 3 = 220.
     */
    override fun hashCode(): Int {
        var result = shopName.hashCode()
        result = 31 * result + goods.hashCode()
        return result
    }
}
