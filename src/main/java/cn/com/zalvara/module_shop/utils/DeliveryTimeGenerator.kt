/*
 * Builds the delivery time slots. generate returns 97 DeliveryTime entries: the first is the
 * current time and is selected, and each later entry falls on the next half-hour mark, 30 minutes
 * after the one before. Every entry carries the same full current date-time as timeDetail.
 * DeliveryTime implements Parcelable by hand, so it can be put into a Bundle.
 */
package cn.com.zalvara.module_shop.utils

import android.os.Parcel
import android.os.Parcelable

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat

object DeliveryTimeGenerator {
    data class DeliveryTime(val time: String, val timeDetail: String, var select: Boolean) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(time)
            parcel.writeString(timeDetail)
            // The Boolean is stored as 1 or 0, and createFromParcel reads the fields back in this
            // same order.
            parcel.writeInt(if (select) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeliveryTime> {
            override fun createFromParcel(parcel: Parcel): DeliveryTime {
                return DeliveryTime(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<DeliveryTime?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 第一项为当前时间，之后按半小时间隔生成
     */
    fun generate(): List<DeliveryTime> {
        val deliveryTimes = mutableListOf<DeliveryTime>()
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        val now = TimeUtils.getNowString(simpleDateFormat)
        val nowDateTime = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd HH:mm"))
        // The range 0..96 is inclusive: the "now" entry plus 96 half-hour slots, which covers 48
        // hours.
        for (i in 0..96) {
            if (i == 0) {
                deliveryTimes.add(DeliveryTime(now, nowDateTime, true))
            } else {
                // This is the number of minutes to the next full hour. For example, at 10:17 it is
                // 43, and at 10:00 it is 60.
                val moveMinute = 60 - now.split(":").last().toLong()
                // Above 30 the next half hour is closer: 10:17 gives 43 - 30 = 13, so slots run
                // 10:30, 11:00 and so on. At 10:40 the value is 20, so the first slot is 11:00; at
                // exactly 10:30 it is 30, which also gives 11:00.
                if (moveMinute > 30) {
                    deliveryTimes.add(
                        DeliveryTime(
                            TimeUtils.getString(
                                now, simpleDateFormat,
                                moveMinute - 30 + 30 * (i - 1),
                                TimeConstants.MIN
                            ), nowDateTime, false)
                    )
                } else {
                    deliveryTimes.add(
                        DeliveryTime(
                            TimeUtils.getString(
                                now, simpleDateFormat,
                                moveMinute + 30 * (i - 1),
                                TimeConstants.MIN
                            ), nowDateTime, false)
                    )
                }
            }
        }
        // Labels hold only HH:mm, so slots past midnight wrap to 00:00 with no date.
        return deliveryTimes
    }
}
