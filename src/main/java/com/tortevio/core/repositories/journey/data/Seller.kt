/*
 * Holds a seller's id, name, type and optional store reference and parcels them. The three strings
 * are written in order, followed by a 0/1 marker and, only when the marker is 1, the
 * StoreReference's own parcel data.
 */
package com.tortevio.core.repositories.journey.data

import android.os.Parcel
import android.os.Parcelable

data class Seller(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val storeReference: StoreReference? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        // A 0/1 marker tells whether the store reference follows.
        if (storeReference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storeReference.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Seller> {
            override fun createFromParcel(parcel: Parcel): Seller {
                // Reads back in write order; the marker readInt runs before
                // StoreReference.CREATOR, so a 0 leaves storeReference null and consumes nothing
                // more.
                return Seller(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else StoreReference.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Seller?> {
                return arrayOfNulls(size)
            }
        }
    }
}
