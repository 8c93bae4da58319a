/*
 * Wraps an optional id that is written to and read from a Parcel as one nullable string, so a null
 * id survives the round trip.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcel
import android.os.Parcelable

data class Reference(
        val id: String?
):Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<Reference> {
        override fun createFromParcel(parcel: Parcel): Reference = parcel.run {
            Reference(readString())
        }

        override fun newArray(size: Int): Array<Reference?> = arrayOfNulls(size)
    }
}
