/*
 * Holds one address record and makes it Parcelable by hand. writeToParcel writes the seven fields
 * in declaration order, and createFromParcel reads them back in that same order, so the two lists
 * must change together.
 */
package cn.com.zalvara.module_shop.net

import android.os.Parcel
import android.os.Parcelable

data class AddressEntity(
    /**
     * 详细地址
     */
    val address: String,
    /**
     * 所在地区
     */
    val area: String,
    /**
     * 地址ID
     */
    val id: Int,
    /**
     * 是否默认
     */
    val ifDefault: String,
    /**
     * 收货人姓名
     */
    val name: String,
    /**
     * 手机号
     */
    val phoneNumber: String,
    /**
     * 用户ID
     */
    val userId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(area)
        parcel.writeInt(id)
        parcel.writeString(ifDefault)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeInt(userId)
    }

    companion object CREATOR : Parcelable.Creator<AddressEntity> {
        /**
         * Each string is read with a non-null assertion, so a null string in any of those slots
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel): AddressEntity {
            return AddressEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<AddressEntity?> {
            return arrayOfNulls(size)
        }
    }

}
