/*
 * Holds one shop goods item and its nested activity offers, SKUs and SKU remarks, all Serializable
 * so the whole object graph can go through Java serialization. Equality and hashing of the item
 * are written by hand over every constructor field except storage, so two items that differ only
 * in storage compare equal and hash alike. Because inCartCount is a var and takes part in both,
 * changing it changes the item's equality and hash code.
 */
package cn.com.zalvara.module_shop.net

import java.io.Serializable

data class GoodEntity(
    val activityGoodsVoList: List<ActivityGoodsVo>?,
    val goodsSkus:MutableList<GoodsSkus>,
    val goodsSkuRemarks: MutableList<GoodsSkuRemarks>,
    val annex: String,
    val bitrh: String,
    val category: String,
    val createBy: String,
    val createTime: Long,
    val description: String,
    val format: String,
    val id: Int,
    val ifLimit: Int,
    val ifSend: String,
    val name: String,
    val salesCount: Int,
    val status: String,
    val takeAwayPrice: Double,
    val unitPrice: Double,
    val updateBy: String,
    val updateTime: Long,
    val workTime: String,
    val evaluateCount: Int,
    val shareLink: String,
    val evaluateGoodsPercent: String,
    var inCartCount: Int,//购物车数量
    val mapData: String?,
    val rebate: String,
    val storage: Double
):Serializable{
    /**
     * The remarks the spec popups show as chips, whose positions the popups hand on: a leading
     * "选温度" is the popups' heading, not a remark.
     */
    val shownRemarks: List<GoodsSkuRemarks>
        get() = if (goodsSkuRemarks.firstOrNull()?.remarkName == "选温度") goodsSkuRemarks.drop(1) else goodsSkuRemarks

    // storage is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        // Same reference short-circuits before any field comparison.
        if (this === other) return true
        if (other !is GoodEntity) return false
        // Lists compare element by element, so the nested data classes are compared by their
        // fields. The Double fields use Kotlin's == on non-null doubles.
        return activityGoodsVoList == other.activityGoodsVoList &&
                goodsSkus == other.goodsSkus &&
                goodsSkuRemarks == other.goodsSkuRemarks &&
                annex == other.annex &&
                bitrh == other.bitrh &&
                category == other.category &&
                createBy == other.createBy &&
                createTime == other.createTime &&
                description == other.description &&
                format == other.format &&
                id == other.id &&
                ifLimit == other.ifLimit &&
                ifSend == other.ifSend &&
                name == other.name &&
                salesCount == other.salesCount &&
                status == other.status &&
                takeAwayPrice == other.takeAwayPrice &&
                unitPrice == other.unitPrice &&
                updateBy == other.updateBy &&
                updateTime == other.updateTime &&
                workTime == other.workTime &&
                evaluateCount == other.evaluateCount &&
                shareLink == other.shareLink &&
                evaluateGoodsPercent == other.evaluateGoodsPercent &&
                inCartCount == other.inCartCount &&
                mapData == other.mapData &&
                rebate == other.rebate
    }

    /**
     * Folds the same fields equals compares, in declaration order, each step multiplying by 31 and
     * adding the next field's hash, with Int overflow simply wrapping. Two steps show the pattern:
     * h1 = 5 and h2 = 7 give 31 * 5 + 7 = 162.
     */
    override fun hashCode(): Int {
        // A null activity list contributes 0, so two items that both have null here hash alike,
        // matching equals where null equals null.
        var result = activityGoodsVoList?.hashCode() ?: 0
        result = 31 * result + goodsSkus.hashCode()
        result = 31 * result + goodsSkuRemarks.hashCode()
        result = 31 * result + annex.hashCode()
        result = 31 * result + bitrh.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + createBy.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + format.hashCode()
        // Int fields are added as they are, since an Int's hash is its own value.
        result = 31 * result + id
        result = 31 * result + ifLimit
        result = 31 * result + ifSend.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + salesCount
        result = 31 * result + status.hashCode()
        result = 31 * result + takeAwayPrice.hashCode()
        result = 31 * result + unitPrice.hashCode()
        result = 31 * result + updateBy.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + workTime.hashCode()
        result = 31 * result + evaluateCount
        result = 31 * result + shareLink.hashCode()
        result = 31 * result + evaluateGoodsPercent.hashCode()
        result = 31 * result + inCartCount
        // A null mapData contributes 0, mirroring the null handling of the first field.
        result = 31 * result + (mapData?.hashCode() ?: 0)
        result = 31 * result + rebate.hashCode()
        return result
    }

    /**
     * Plain data class with generated equals and hashCode, which GoodEntity's equality reaches
     * through activityGoodsVoList.
     */
    data class ActivityGoodsVo(
        val activityId: Int,
        val activityName: String,
        val activityUnitPrice: Double,
        val beginTime: Long,
        val count: Int,
        val endTime: Long,
        val goodsId: Int,
        val id: Int,
        val intervalHour: Int,
        val originUnitPrice: Double,
        val perSize: Int,
        val status: String,
        val type: String,
        val rebate: String
    ) : Serializable

    /**
     * Its equals is generated over all five fields and its hand-written hashCode uses those same
     * five, so remarks that compare equal still hash alike.
     */
    data class GoodsSkuRemarks(
        val createTime: String,
        val goodsId: Int,
        val id: Int,
        val remarkName: String,
        val sort: Int
    ):Serializable{
        // hash starts from goodsId and id, then createTime
        override fun hashCode(): Int {
            // For goodsId = 1 and id = 2 the running value is 31 * 1 + 2 = 33 before createTime is
            // folded in.
            var result = goodsId
            result = 31 * result + id
            result = 31 * result + createTime.hashCode()
            result = 31 * result + remarkName.hashCode()
            result = 31 * result + sort
            return result
        }
    }

    /**
     * Plain data class with generated equals and hashCode, compared field by field when GoodEntity
     * compares its goodsSkus lists.
     */
    data class GoodsSkus(
        val goodsId: Int,
        val id: Int,
        val originalPrice: Double,
        val salePrice: Double,
        val skuDesc: String,
        val skuName: String,
        val skuStorage: Int,
        val skuWeight: Double,
        val sort: Int
    ):Serializable
}
