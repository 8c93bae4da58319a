/*
 * Holds an optional list of product reference strings and parcels it as a single string list,
 * which createFromParcel reads back from the same position.
 */
package com.tortevio.core.repositories.search.data.panoplie

import android.os.Parcel
import android.os.Parcelable

data class Collection (
        val productReferences: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(productReferences)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Collection> {
        override fun createFromParcel(parcel: Parcel): Collection {
            // createStringArrayList returns null when a null list was written, so a missing list
            // survives the round trip.
            return Collection(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<Collection?> {
            return arrayOfNulls(size)
        }
    }
}
