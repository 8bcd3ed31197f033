/*
 * Holds one category record (parent id and name, level, icon, hot value, timestamps, operate text)
 * plus a mutable select flag, and moves it through an Android Parcel. Unset values default to -1
 * or "". writeToParcel and CREATOR.createFromParcel must agree field by field on order and type,
 * because a Parcel stores no field names.
 */
package cn.com.zalvara.module_shop.net

import android.os.Parcel
import android.os.Parcelable

data class CategoryEntity(
    val preId: Int=-1,
    val createTime:Long=-1,
    val level:Int=-1,
    val icon:String="",
    val name:String="",
    val preName:String="",
    val updateTime:Long=-1,
    val id:Int=-1,
    val hot:Int=-1,
    val operate:String="",
    var select:Boolean = false
):Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(preId)
        writeLong(createTime)
        writeInt(level)
        writeString(icon)
        writeString(name)
        writeString(preName)
        writeLong(updateTime)
        writeInt(id)
        writeInt(hot)
        writeString(operate)
        // The Boolean select is stored as 1 or 0 and read back as readInt() != 0, so a written 1
        // restores true.
        writeInt(if (select) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity {
            return with(parcel) {
                // Arguments are positional and follow the write order exactly; each readString()!!
                // holds because writeToParcel only writes non-null strings.
                CategoryEntity(
                    readInt(),
                    readLong(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readLong(),
                    readInt(),
                    readInt(),
                    readString()!!,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<CategoryEntity?> = arrayOfNulls(size)
    }
}
