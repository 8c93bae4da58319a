/*
 * Parcelable shipping address with eleven non-null strings and four booleans. Each boolean travels
 * as an int, 1 or 0. Fields are written and read in declaration order, so adding, removing or
 * moving a field needs the same change in both writeToParcel and createFromParcel. Otherwise every
 * later value would be read into the wrong property, or a string read would land on an int slot.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

data class ShippingAddress(

        val address: String,
        val city: String,
        val corporateName: String,
        val country: String,
        val emailConsent: Boolean,
        val firstName: String,
        val hasElevator: Boolean,
        val homePhone: String,
        val lastName: String,
        val mainAddress: Boolean,
        val message: String,
        val mobilePhone: String,
        val residential: Boolean,
        val title: String,
        val zipCode: String

): Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddress> = object : Parcelable.Creator<ShippingAddress> {
            // Mirrors writeToParcel field by field. A boolean is read as true for any nonzero int,
            // and !! throws if a string slot holds null.
            override fun createFromParcel(parcel: Parcel): ShippingAddress {
                return ShippingAddress(
                    address = parcel.readString()!!,
                    city = parcel.readString()!!,
                    corporateName = parcel.readString()!!,
                    country = parcel.readString()!!,
                    emailConsent = parcel.readInt() != 0,
                    firstName = parcel.readString()!!,
                    hasElevator = parcel.readInt() != 0,
                    homePhone = parcel.readString()!!,
                    lastName = parcel.readString()!!,
                    mainAddress = parcel.readInt() != 0,
                    message = parcel.readString()!!,
                    mobilePhone = parcel.readString()!!,
                    residential = parcel.readInt() != 0,
                    title = parcel.readString()!!,
                    zipCode = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShippingAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(corporateName)
        parcel.writeString(country)
        // Booleans are written as 1 for true and 0 for false; for example, residential = false
        // writes 0, which createFromParcel reads back as false.
        parcel.writeInt(if (emailConsent) 1 else 0)
        parcel.writeString(firstName)
        parcel.writeInt(if (hasElevator) 1 else 0)
        parcel.writeString(homePhone)
        parcel.writeString(lastName)
        parcel.writeInt(if (mainAddress) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(mobilePhone)
        parcel.writeInt(if (residential) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(zipCode)
    }
}
