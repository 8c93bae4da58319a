/*
 * Identifies a seller by id and name, with a flag for whether it is external, and parcels those
 * three fields in the order external, id, name.
 */
package com.tortevio.core.repositories.discount.data

import android.os.Parcel
import android.os.Parcelable

data class Seller(
    val external: Boolean,
    val id: String,
    val name: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (external) 1 else 0)
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Seller> {
            override fun createFromParcel(parcel: Parcel): Seller {
                // The flag is written as 1 or 0, and any non-zero value reads as external.
                val external = parcel.readInt() != 0
                val id = parcel.readString()!!
                val name = parcel.readString()!!

                return Seller(external, id, name)
            }

            override fun newArray(size: Int): Array<Seller?> = arrayOfNulls(size)
        }
    }
}
