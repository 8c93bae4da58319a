/*
 * Parcelable campaign entry holding a version number and a title, written and read as a long
 * followed by a string.
 */
package com.tortevio.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class Campaign(val version: Long, val title: String) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; the !! throws if the title slot holds
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(version)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            return Campaign(parcel)
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }

}
