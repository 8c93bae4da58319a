/*
 * Pairs a calendar day with an optional time string and parcels them, writing the day as a
 * Serializable and the time as a string.
 */
package com.tortevio.android.journey.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class DayDate(
    val day: LocalDate,
    val time: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(day)
        parcel.writeString(time)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DayDate> {
        override fun createFromParcel(parcel: Parcel): DayDate {
            // Reads in write order; the cast holds because writeToParcel always stores a LocalDate
            // first.
            return DayDate(
                day = parcel.readSerializable() as LocalDate,
                time = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DayDate?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayDate> = Creator()
    }
}
