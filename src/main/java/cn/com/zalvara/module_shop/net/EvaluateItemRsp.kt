/*
 * Holds one evaluation record with its order, goods, user and comment fields, and defines equality
 * and hashing by hand over all fourteen properties. Both methods read the same properties, so
 * instances that compare equal also hash alike. A property added to one method must be added to
 * the other to keep that true.
 */
package cn.com.zalvara.module_shop.net

data class EvaluateItemRsp (
    val annex: String,
    val comment: String,
    val evaluate: String,
    val goodsId: String,
    val goodsName: String,
    val id: Int,
    var images: String? = "",
    val nickName: String,
    val orderId: Int,
    val orderNumber: String,
    val phoneNumber: String,
    val status: String,
    val userId: Int,
    val commentTime: Long
) {
    // Equality requires the exact same runtime class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The class check above makes this cast succeed.
        other as EvaluateItemRsp

        if (annex != other.annex) return false
        if (comment != other.comment) return false
        if (evaluate != other.evaluate) return false
        if (goodsId != other.goodsId) return false
        if (goodsName != other.goodsName) return false
        if (id != other.id) return false
        // images is nullable, and != treats two nulls as equal.
        if (images != other.images) return false
        if (nickName != other.nickName) return false
        if (orderId != other.orderId) return false
        if (orderNumber != other.orderNumber) return false
        if (phoneNumber != other.phoneNumber) return false
        if (status != other.status) return false
        if (userId != other.userId) return false
        return commentTime == other.commentTime
    }

    /**
     * Folds each property into an Int by multiplying by 31 and adding; overflow wraps silently.
     * For example, annex hash a and comment hash c give 31*a + c after two steps.
     */
    override fun hashCode(): Int {
        var result = annex.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + evaluate.hashCode()
        result = 31 * result + goodsId.hashCode()
        result = 31 * result + goodsName.hashCode()
        // An Int adds its own value directly.
        result = 31 * result + id
        // A null images contributes 0. Because images is a var, reassigning it changes the hash.
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + nickName.hashCode()
        result = 31 * result + orderId
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + userId
        // Long.hashCode folds the high and low 32 bits into one Int.
        result = 31 * result + commentTime.hashCode()
        return result
    }
}
