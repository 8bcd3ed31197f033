/*
 * Holds one order as returned by ShopService.orderList and orderDetail, with its shops and their
 * goods nested in detailList. Equality and hashing cover every constructor field, including the
 * nested list. Two orders therefore match only when all their shop and goods entries match too.
 * The class is Serializable, so Java serialization can write it as long as every nested object is
 * serializable as well.
 */
package cn.com.zalvara.module_shop.net

import java.io.Serializable

/**
 * remark, cancelTime and doneTime may be null. cancelTime and doneTime are var, so they can change
 * after construction. Because equals and hashCode read their current values, changing them on an
 * instance used as a HashSet element or HashMap key leaves it under a stale hash.
 */
data class OrderListRsp(
    val remark: String?,
    val address: String,
    val addressId: Int,
    val area: String,
    var cancelTime: Long?,
    val createTime: Long,
    var doneTime: Long?,
    val ifShowEvaluate: Int,
    val description: String,
    val giveLotto: Int,
    val id: Int,
    val name: String,
    val ordersNum: String,
    val phoneNumber: String,
    val prepayId: String,
    val sendMoney: Double,
    val status: String,
    val totalAmount: Double,
    val userId: Int,
    val detailList: List<OrderListShopRsp>
):Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any object of another class before the cast below,
        // so that cast cannot throw.
        if (javaClass != other?.javaClass) return false

        other as OrderListRsp

        if (remark != other.remark) return false
        if (address != other.address) return false
        if (addressId != other.addressId) return false
        if (area != other.area) return false
        if (cancelTime != other.cancelTime) return false
        if (createTime != other.createTime) return false
        if (doneTime != other.doneTime) return false
        if (ifShowEvaluate != other.ifShowEvaluate) return false
        if (description != other.description) return false
        if (giveLotto != other.giveLotto) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (ordersNum != other.ordersNum) return false
        if (phoneNumber != other.phoneNumber) return false
        if (prepayId != other.prepayId) return false
        if (sendMoney != other.sendMoney) return false
        if (status != other.status) return false
        if (totalAmount != other.totalAmount) return false
        if (userId != other.userId) return false
        if (detailList != other.detailList) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order as result = 31 * result + fieldHash. A null
        // remark, cancelTime or doneTime contributes 0, and Int fields add their own value. For
        // example, with result 2 and addressId 5 the step gives 31 * 2 + 5 = 67.
        var result = remark?.hashCode() ?: 0
        result = 31 * result + address.hashCode()
        result = 31 * result + addressId
        result = 31 * result + area.hashCode()
        result = 31 * result + (cancelTime?.hashCode() ?: 0)
        // createTime is a Long, so its hashCode folds the high and low 32 bits into one Int before
        // it is added.
        result = 31 * result + createTime.hashCode()
        result = 31 * result + (doneTime?.hashCode() ?: 0)
        result = 31 * result + ifShowEvaluate
        result = 31 * result + description.hashCode()
        result = 31 * result + giveLotto
        result = 31 * result + id
        result = 31 * result + name.hashCode()
        result = 31 * result + ordersNum.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + prepayId.hashCode()
        result = 31 * result + sendMoney.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + userId
        result = 31 * result + detailList.hashCode()
        return result
    }
}
