/*
 * Holds a value and a unit as nullable strings and parcels them as two consecutive strings;
 * Parcel's string methods encode null themselves, so no presence marker is needed.
 */
package com.tortevio.core.repositories.delivery.data.capacity

import android.os.Parcel
import android.os.Parcelable

data class Dimension(
    val value: String?,
    val unit: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dimension> {
            override fun createFromParcel(source: Parcel): Dimension {
                return Dimension(
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Dimension?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel: value first, then unit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(unit)
    }
}
