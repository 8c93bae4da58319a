/*
 * Holds the five strings for a card creation request and parcels them in declaration order.
 * createFromParcel must read them back in that same order, or the values land in the wrong fields.
 */
package com.tortevio.android.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class CreateLoyaltyCard(
    val pinCode: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val rcwId: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pinCode)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(rcwId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateLoyaltyCard> = object : Parcelable.Creator<CreateLoyaltyCard> {

            override fun createFromParcel(source: Parcel): CreateLoyaltyCard {
                val pinCode = source.readString()
                val email = source.readString()
                val firstName = source.readString()
                val lastName = source.readString()
                val rcwId = source.readString()
                // Each !! throws NullPointerException if a string came back null, so a parcel
                // holding any null field cannot be read into this type.
                return CreateLoyaltyCard(pinCode!!, email!!, firstName!!, lastName!!, rcwId!!)
            }

            override fun newArray(size: Int): Array<CreateLoyaltyCard?> = arrayOfNulls(size)
        }
    }
}
