/*
 * Wraps a single required string and moves it through a Parcel with one writeString call.
 */
package com.tortevio.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class Version(
    val externalUrlResource: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalUrlResource)
    }

    companion object CREATOR : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            // If the parcel holds a null string, this throws a NullPointerException instead of
            // building a Version.
            return Version(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Version?> {
            return arrayOfNulls(size)
        }
    }
}
