/*
 * Carries one ordered good through an Android Parcel. writeToParcel and createFromParcel handle
 * the nine properties in the same fixed order, and that order is the only link between written
 * values and constructor parameters.
 */
package cn.com.zalvara.module_shop.net

import android.os.Parcel
import android.os.Parcelable

data class CreateOrderGoodReqq(
    val goods_id: Int,
    val category: Int,
    val format: String,
    val unit_price: Double,
    val activity_id: Int = 0,
    val count: Int,
    val total_amount: Double,
    val icon: String = "",
    val good_name: String = ""
):Parcelable{

    /**
     * The write order must match the read order in createFromParcel, because a moved line shifts
     * every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(goods_id)
        out.writeInt(category)
        out.writeString(format)
        out.writeDouble(unit_price)
        out.writeInt(activity_id)
        out.writeInt(count)
        out.writeDouble(total_amount)
        out.writeString(icon)
        out.writeString(good_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderGoodReqq> {
        override fun createFromParcel(parcel: Parcel): CreateOrderGoodReqq {
            // Each string is read with !!, so a null string in the parcel throws here.
            return CreateOrderGoodReqq(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreateOrderGoodReqq?> {
            return arrayOfNulls(size)
        }
    }
}
