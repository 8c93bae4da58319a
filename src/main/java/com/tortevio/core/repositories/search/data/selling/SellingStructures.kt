/*
 * Parcels an optional list of SellingStructure items as a presence flag, then a count, then each
 * item's fields inline. createFromParcel mirrors that order exactly. A change to one side must be
 * matched on the other, because nothing in the data marks where an item ends.
 */
package com.tortevio.core.repositories.search.data.selling

import android.os.Parcel
import android.os.Parcelable

data class SellingStructures (
        val structures: List<SellingStructure>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (structures == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            // The count tells the reader how many inline items follow; for example, two items
            // write 1, 2, then two strings.
            parcel.writeInt(structures.size)
            structures.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellingStructures> {
        override fun createFromParcel(parcel: Parcel): SellingStructures {
            // A leading 0 marks a missing list, otherwise the size follows
            return SellingStructures(
                    if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        val size = parcel.readInt()

                        // Presizes the list to the written count; an empty list writes 1 then 0
                        // and reads back as an empty list, not null.
                        ArrayList<SellingStructure>(size).apply {
                            for (i in 0 until size) {
                                add(SellingStructure.createFromParcel(parcel))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<SellingStructures?> {
            return arrayOfNulls(size)
        }
    }
}
