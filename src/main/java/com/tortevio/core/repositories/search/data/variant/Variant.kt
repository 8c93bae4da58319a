/*
 * Holds a variant's id and optional list of variations, and lets Android pass it through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must match step for step: first the id string, then a
 * 1 or 0 flag for whether the list exists, then its size and each Variation written by Variation's
 * own parcel code.
 */
package com.tortevio.core.repositories.search.data.variant

import android.os.Parcel
import android.os.Parcelable

data class Variant(
    val id: String?,
    val variations: List<Variation>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Variant> {
            override fun createFromParcel(parcel: Parcel): Variant {
                // Reads in write order. A flag of 0 gives a null list, so an empty list (flag 1,
                // size 0) stays distinct from null.
                return Variant(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<Variation>(size).apply {
                            repeat(size) { add(Variation.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Variant?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        variations?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
