/*
 * Wraps an optional store id and carries it through a Parcel as one string, read back by CREATOR.
 */
package com.tortevio.core.repositories.journey.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Reference on a store
 * @param id The unique identifier of the store
 */
data class StoreReference(
    val id: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writing the id as a nullable string lets a null id come back as null through readString in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreReference> =
            object : Parcelable.Creator<StoreReference> {
                override fun createFromParcel(parcel: Parcel): StoreReference {
                    return StoreReference(parcel.readString())
                }

                override fun newArray(size: Int): Array<StoreReference?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
