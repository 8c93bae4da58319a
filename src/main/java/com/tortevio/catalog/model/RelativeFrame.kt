/*
 * Carries a frame's height, width, x and y as non-null doubles and copies them to and from a
 * Parcel with no null flags.
 */
package com.tortevio.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class RelativeFrame(
    val height: Double,
    val width: Double,
    val x: Double,
    val y: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order of height, width, x and y must match the constructor argument order in
        // createFromParcel, because each readDouble takes the next value.
        parcel.writeDouble(height)
        parcel.writeDouble(width)
        parcel.writeDouble(x)
        parcel.writeDouble(y)
    }

    companion object CREATOR : Parcelable.Creator<RelativeFrame> {
        override fun createFromParcel(parcel: Parcel): RelativeFrame {
            return RelativeFrame(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<RelativeFrame?> {
            return arrayOfNulls(size)
        }
    }
}
