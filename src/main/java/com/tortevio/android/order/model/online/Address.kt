/*
 * Holds a contact address with names, phone numbers and several yes/no flags, and serializes it
 * field by field through an Android Parcel. A Parcel stores no field names, so writeToParcel and
 * the companion CREATOR must visit the fields in exactly the same order. Booleans travel as 1 or 0
 * ints.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

data class Address(
        val address: String,
        val city: String,
        val corporateName: String?,
        val country: String,
        val emailConsent: Boolean,
        val firstName: String,
        val hasElevator: Boolean,
        val homePhone: String?,
        val lastName: String,
        val mainAddress: Boolean,
        val mobilePhone: String,
        val residential: Boolean,
        val title: String,
        val zipCode: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(address)
        writeString(city)
        // corporateName and homePhone are the only nullable strings here; writeString accepts null
        // and readString returns it unchanged.
        writeString(corporateName)
        writeString(country)
        writeInt((if (emailConsent) 1 else 0))
        writeString(firstName)
        writeInt((if (hasElevator) 1 else 0))
        writeString(homePhone)
        writeString(lastName)
        writeInt((if (mainAddress) 1 else 0))
        writeString(mobilePhone)
        writeInt((if (residential) 1 else 0))
        writeString(title)
        writeString(zipCode)
        Unit
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(source: Parcel): Address {
            // Each !! throws NullPointerException when a required field reads as null, which
            // happens if this read order drifts from writeToParcel.
            val address = source.readString()!!
            val city = source.readString()!!
            val corporateName = source.readString()
            val country = source.readString()!!
            // A flag of 1 becomes true; any other nonzero value would also become true.
            val emailConsentFlag = source.readInt()
            val emailConsent = emailConsentFlag != 0
            val firstName = source.readString()!!
            val hasElevatorFlag = source.readInt()
            val hasElevator = hasElevatorFlag != 0

            val homePhone = source.readString()
            val lastName = source.readString()!!
            val mainAddressFlag = source.readInt()
            val mainAddress = mainAddressFlag != 0
            val mobilePhone = source.readString()!!
            val residentialFlag = source.readInt()
            val residential = residentialFlag != 0
            val title = source.readString()!!
            val zipCode = source.readString()!!

            // The constructor arguments follow the property declaration order, which matches the
            // parcel order here.
            return Address(address, city, corporateName, country, emailConsent, firstName, hasElevator, homePhone, lastName, mainAddress, mobilePhone, residential, title, zipCode)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls<Address>(size)
        }
    }
}
