/*
 * Parcels one Variation as a nullable type followed by a nullable list of VariationValue, each
 * preceded by a 0 or 1 presence flag. Creator reads the fields back in the order writeToParcel
 * wrote them, and each list element is read by VariationValue.CREATOR.
 */
package com.tortevio.android.search.model.variant

import android.os.Parcel
import android.os.Parcelable

data class Variation(val type: VariationType?, val values: List<VariationValue>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The type travels as its constant name and is rebuilt with valueOf, so a name not in
            // VariationType throws IllegalArgumentException on reading.
            parcel.writeString(type.name)
        }
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            values.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Variation> {
        override fun createFromParcel(parcel: Parcel): Variation {
            // Kotlin evaluates these arguments left to right, so the type flag and name are
            // consumed before the values flag, matching the write order.
            return Variation(
                if (parcel.readInt() == 0) null else VariationType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else {
                    // For a size of 2, this reads two VariationValue records directly after the
                    // count.
                    val size = parcel.readInt()
                    ArrayList<VariationValue>(size).apply {
                        repeat(size) { add(VariationValue.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Variation>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Variation> = Creator()
    }
}
