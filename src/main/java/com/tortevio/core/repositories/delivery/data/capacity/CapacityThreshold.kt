/*
 * Carries an optional size and an optional cumbersome flag through a Parcel. Each nullable field
 * is written as an int presence marker (1 or 0), followed by its value only when present. The
 * creator reads the markers back in the same order.
 */
package com.tortevio.core.repositories.delivery.data.capacity

import android.os.Parcel
import android.os.Parcelable

data class CapacityThreshold(
    val dimension: Dimension?,
    val cumbersome: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CapacityThreshold> {
            override fun createFromParcel(source: Parcel): CapacityThreshold {
                // Reads must follow writeToParcel's order exactly: for example, a null dimension
                // and a true cumbersome arrive as the ints 0, 1, 1.
                return CapacityThreshold(
                    source.readInt().takeIf { it != 0 }?.let { Dimension.CREATOR.createFromParcel(source) },
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 }
                )
            }

            override fun newArray(size: Int): Array<CapacityThreshold?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(dimension != null) 1 else 0)
        dimension?.writeToParcel(dest, flags)
        dest.writeInt(if(cumbersome != null) 1 else 0)
        cumbersome?.also {
            dest.writeInt(if(cumbersome) 1 else 0)
        }
    }
}
