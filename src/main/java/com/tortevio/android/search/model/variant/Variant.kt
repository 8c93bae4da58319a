/*
 * Lets a Variant travel through an Android Parcel, where writeToParcel and Creator must agree on
 * field order: the id, then a presence flag for variations, then its count and each Variation,
 * with each element read back by Variation.CREATOR.
 */
package com.tortevio.android.search.model.variant

import android.os.Parcel
import android.os.Parcelable

data class Variant(val id: String?, val variations: List<Variation>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (variations == null) {
            // Flag 0 means a null list, while an empty list writes 1 then size 0, so the two stay
            // distinct after reading.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variations.size)
            variations.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel): Variant {
            // The id must be read before the flag because it was written first.
            return Variant(parcel.readString(), if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Variation>(size).apply {
                    repeat(size) { add(Variation.CREATOR.createFromParcel(parcel)) }
                }
            })
        }

        override fun newArray(size: Int) = arrayOfNulls<Variant>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Variant> = Creator()
    }
}
