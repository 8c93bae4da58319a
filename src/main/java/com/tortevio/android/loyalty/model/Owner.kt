package com.tortevio.android.loyalty.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model representing the owner of a loyalty card.
 * @property gender Gender of the owner.
 * @property firstName First name of the owner.
 * @property lastName Last name of the owner.
 */
data class Owner(
    val gender: String?,
    val firstName: String?,
    val lastName: String?,
) :
    Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Fields are stored without names, so this order must match the reads in createFromParcel
        // or values get swapped.
        parcel.writeString(gender)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Owner> {
            // Any of the three may come back null, as null values are written as-is.
            override fun createFromParcel(parcel: Parcel) = Owner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
            override fun newArray(size: Int): Array<Owner?> = arrayOfNulls(size)
        }
    }
}
