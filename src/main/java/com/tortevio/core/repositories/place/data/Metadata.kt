/*
 * Wraps one availableInLark string and makes it Parcelable, writing only that string and reading
 * it back from the same single position in the parcel.
 */
package com.tortevio.core.repositories.place.data

import android.os.Parcel
import android.os.Parcelable

data class Metadata(
        val availableInLark: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(availableInLark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            // The non-null assertion throws if a null string is read here, which the non-null
            // field prevents on the writing side.
            return Metadata(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }
}
