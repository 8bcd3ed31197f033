/*
 * Cart line item that crosses Android component boundaries as a Parcelable: writeToParcel writes
 * all fifteen fields in declaration order, and the Parcel constructor reads them back in that same
 * order, so both lists must change together or values land in the wrong fields.
 */
package cn.com.zalvara.module_shop.net

import android.os.Parcel
import android.os.Parcelable

data class CartGoodEntity(
    val annex: String,
    val count: Int,
    val activityId: Int,
    val format: String,
    val goodsId: Int,
    val goodsName: String,
    val id: Int,
    val skuId: Int,
    val shopName: String,
    val remark: String,
    val totalAmount: Double,
    val unitPrice: Double,
    val userId: Int,
    val category: Int,
    var select: Boolean = false
) : Parcelable {
    /**
     * Each read must match the type and position written in writeToParcel; the !! makes a null
     * string in the parcel throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(annex)
        parcel.writeInt(count)
        parcel.writeInt(activityId)
        parcel.writeString(format)
        parcel.writeInt(goodsId)
        parcel.writeString(goodsName)
        parcel.writeInt(id)
        parcel.writeInt(skuId)
        parcel.writeString(shopName)
        parcel.writeString(remark)
        parcel.writeDouble(totalAmount)
        parcel.writeDouble(unitPrice)
        parcel.writeInt(userId)
        parcel.writeInt(category)
        // The Boolean goes out as 1 or 0, and the constructor turns any nonzero int back into
        // true.
        parcel.writeInt(if (select) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this object by the name CREATOR to rebuild entities and allocate typed
     * arrays when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CartGoodEntity> {
        override fun createFromParcel(parcel: Parcel): CartGoodEntity = CartGoodEntity(parcel)

        override fun newArray(size: Int): Array<CartGoodEntity?> = arrayOfNulls(size)
    }
}
