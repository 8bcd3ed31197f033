/*
 * Describes one goods line of an order request, including skuId and remark, and carries it through
 * an Android Parcel. skuId and remark are required arguments. activity_id defaults to 0, and icon
 * and good_name default to empty strings. Reading and writing use one fixed field order.
 */
package cn.com.zalvara.module_shop.net

import android.os.Parcel
import android.os.Parcelable

data class CreateOrderGoodReqV2(
    val goods_id:Int,
    val category:Int,
    val format:String,
    val skuId:Int,
    val remark:String,
    val unit_price:Double,
    val activity_id:Int=0,
    val count:Int,
    val total_amount:Double,
    val icon:String="",
    val good_name:String=""
):Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(goods_id)
        writeInt(category)
        writeString(format)
        // skuId and remark sit between format and unit_price in the stream, so createFromParcel
        // reads an int, then a string, at that point.
        writeInt(skuId)
        writeString(remark)
        writeDouble(unit_price)
        writeInt(activity_id)
        writeInt(count)
        writeDouble(total_amount)
        writeString(icon)
        writeString(good_name)
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderGoodReqV2> {
        override fun createFromParcel(parcel: Parcel): CreateOrderGoodReqV2 {
            return with(parcel) {
                // Each readString()!! relies on writeToParcel writing only non-null strings, since
                // every String field is a non-null type.
                CreateOrderGoodReqV2(
                    readInt(),
                    readInt(),
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readDouble(),
                    readInt(),
                    readInt(),
                    readDouble(),
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<CreateOrderGoodReqV2?> = arrayOfNulls(size)
    }
}
