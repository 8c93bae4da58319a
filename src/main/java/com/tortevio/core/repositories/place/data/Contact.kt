/*
 * Wraps one store manager string and makes it Parcelable by writing that single string and reading
 * it back in the same position.
 */
package com.tortevio.core.repositories.place.data

import android.os.Parcel
import android.os.Parcelable

data class Contact(
    val storeManager: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeManager)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            // The non-null assertion throws if the parcel holds null here, so writeToParcel's
            // single string write must stay the first and only field.
            return Contact(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
