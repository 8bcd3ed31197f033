/*
 * Describes one goods line of an order request (goods and category ids, format, unit price,
 * activity id, count, total, icon, name) and makes it Parcelable. Only activity_id, icon and
 * good_name have defaults, so callers supply the rest. writeToParcel and createFromParcel share
 * one fixed field order.
 */
package cn.com.zalvara.module_shop.net

import android.os.Parcel
import android.os.Parcelable

data class CreateOrderGoodReq(
    val goods_id:Int,
    val category:Int,
    val format:String,
    val unit_price:Double,
    val activity_id:Int=0,
    val count:Int,
    val totalAmount:Double,
    val icon:String="",
    val good_name:String=""
):Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(goods_id)
        writeInt(category)
        writeString(format)
        writeDouble(unit_price)
        writeInt(activity_id)
        writeInt(count)
        writeDouble(totalAmount)
        writeString(icon)
        writeString(good_name)
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderGoodReq> {
        override fun createFromParcel(parcel: Parcel): CreateOrderGoodReq {
            return with(parcel) {
                // Reads two ints, a string, a double, two ints, a double and two strings, as
                // written; reordering either side shifts every later field.
                CreateOrderGoodReq(
                    readInt(),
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

        override fun newArray(size: Int): Array<CreateOrderGoodReq?> = arrayOfNulls(size)
    }
}
