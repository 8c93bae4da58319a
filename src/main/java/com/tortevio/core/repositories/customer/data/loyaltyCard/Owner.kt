/*
 * Holds a card owner's optional gender and name. It serializes them to a Parcel as three nullable
 * strings: gender, first name, then last name.
 */
package com.tortevio.core.repositories.customer.data.loyaltyCard

import android.os.Parcel
import android.os.Parcelable

data class Owner(
    val gender: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Owner> {

        /**
         * The reads must mirror writeToParcel's order. All three fields are nullable, so null
         * reads are accepted and no presence flags are needed.
         */
        override fun createFromParcel(parcel: Parcel): Owner {
            return Owner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Owner?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }
}
