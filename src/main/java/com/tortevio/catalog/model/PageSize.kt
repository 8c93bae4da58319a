/*
 * Holds an optional page height and width and writes them to an Android Parcel. Each value is
 * written as a 0 flag when it is missing, or as a 1 flag followed by the double. createFromParcel
 * must read each flag and its value in the same order: height first, then width.
 */
package com.tortevio.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class PageSize(
    val height: Double?,
    val width: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null and no double follows it, so a reader that skipped the flag would take
        // the next field's flag as this value.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.height)
        }
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.width)
        }
    }

    companion object CREATOR : Parcelable.Creator<PageSize> {
        override fun createFromParcel(parcel: Parcel): PageSize {
            val height: Double?
            val width: Double?

            if (parcel.readInt() == 0) {
                height = null
            } else {
                height = parcel.readDouble()
            }
            if (parcel.readInt() == 0) {
                width = null
            } else {
                width = parcel.readDouble()
            }
            return PageSize(height, width)
        }

        override fun newArray(size: Int): Array<PageSize?> {
            return arrayOfNulls(size)
        }
    }
}
