/*
 * Carries optional first and last names into the PIN creation screen through saved state, using
 * hand-written Parcelable code. createFromParcel reads the two strings in the same order
 * writeToParcel writes them; changing either order would swap the names.
 */
package com.tortevio.loyalty.create.pin

import android.os.Parcel
import android.os.Parcelable

data class PinUserParameter(val firstName: String? = null, val lastName: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinUserParameter> {
            override fun createFromParcel(parcel: Parcel) =
                PinUserParameter(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<PinUserParameter?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }
}
