/*
 * Packs a capacity threshold into a Parcel, putting both the nested Dimension and the Boolean
 * behind an int presence flag so that null survives the round trip.
 */
package com.tortevio.android.search.model.delivery.capacity

import android.os.Parcel
import android.os.Parcelable

data class CapacityThreshold(val dimension: Dimension?, val cumbersome: Boolean?): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (dimension == null) out.writeInt(0) else {
            out.writeInt(1)
            dimension.writeToParcel(out, flags)
        }
        if (cumbersome == null) out.writeInt(0) else {
            out.writeInt(1)
            // The Boolean is stored as 1 or 0; the reader treats any nonzero int as true, so a
            // stored 1 comes back as true.
            out.writeInt(if (cumbersome) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<CapacityThreshold> {
        override fun createFromParcel(parcel: Parcel) = CapacityThreshold(
            if (parcel.readInt() == 0) null else Dimension.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<CapacityThreshold?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapacityThreshold> = Creator()
    }
}
