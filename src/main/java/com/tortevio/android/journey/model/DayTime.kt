/*
 * DayTime pairs a day of the week with a time string and can be sent through an Android Parcel.
 * writeToParcel writes the day's enum name and then the time, and CREATOR reads them back in that
 * same order, so the two sides must change together.
 */
package com.tortevio.android.journey.model

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek

data class DayTime(
    val day: DayOfWeek,
    val time: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day.name)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayTime> {
            override fun createFromParcel(parcel: Parcel): DayTime {
                // Fails with NullPointerException if either string was written as null, and with
                // IllegalArgumentException if the stored name is not a DayOfWeek constant.
                return DayTime(
                    DayOfWeek.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DayTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
