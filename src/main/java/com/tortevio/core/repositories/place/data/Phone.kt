/*
 * Holds a phone number's country code, national number and type, all nullable, and makes it
 * Parcelable. writeToParcel and createFromParcel must stay in step: a presence int, then the
 * country code only when present, then the two strings. Changing either order alone misreads every
 * later field.
 */
package com.tortevio.core.repositories.place.data

import android.os.Parcel
import android.os.Parcelable

data class Phone(
    val countryCode: Int?,
    val nationalNumber: String?,
    val type: String?
) : Parcelable {
    // Drops the first character of the national number (e.g. a leading trunk digit)
    override fun toString() : String {
        // For countryCode 33 and nationalNumber "0612", this yields "+33 612". A null or empty
        // nationalNumber gives "+33 " with nothing after the space.
        return "+$countryCode ${if (!nationalNumber.isNullOrEmpty()) nationalNumber.substring(1) else ""}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 = null, 1 = value follows) before the country code
        if (countryCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryCode)
        }
        parcel.writeString(nationalNumber)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Phone> {
        override fun createFromParcel(parcel: Parcel): Phone {
            // The argument order matters: the flag is read first, the second readInt runs only
            // when the flag is non-zero, and then nationalNumber and type are read in that order.
            return Phone(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Phone?> {
            return arrayOfNulls(size)
        }
    }
}
