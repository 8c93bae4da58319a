/*
 * A rectangle stored as four non-null doubles and parcelled as exactly four doubles, with no
 * presence flags.
 */
package com.tortevio.core.repositories.store.data

import android.os.Parcel
import android.os.Parcelable

data class RelativeFrame(
        val height: Double,
        val width: Double,
        val x: Double,
        val y: Double
) : Parcelable {
    /**
     * Reads height, width, x, y. Changing this order without matching writeToParcel would silently
     * swap the values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()) {
    }

    /**
     * Always writes four values, so a reader must consume exactly four doubles per frame.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(height)
        parcel.writeDouble(width)
        parcel.writeDouble(x)
        parcel.writeDouble(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelativeFrame> {
        override fun createFromParcel(parcel: Parcel): RelativeFrame {
            return RelativeFrame(parcel)
        }

        override fun newArray(size: Int): Array<RelativeFrame?> {
            return arrayOfNulls(size)
        }
    }
}
