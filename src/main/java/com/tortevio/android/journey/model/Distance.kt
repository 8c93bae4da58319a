/*
 * Distance pairs a numeric value with a unit string and can be sent through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel use the same order, double first and string second,
 * so any new field must be added to both at the same position.
 */
package com.tortevio.android.journey.model

import android.os.Parcel
import android.os.Parcelable

data class Distance(
    val value: Double,
    val unit: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Distance> {
            override fun createFromParcel(parcel: Parcel): Distance {
                // A null unit string read from the parcel fails at the non-null assertion.
                return Distance(
                    parcel.readDouble(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Distance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
