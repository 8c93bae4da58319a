/*
 * Holds one postal and contact address and flattens it into a Parcel field by field, and the
 * creator rebuilds it by reading the same sequence back. Parcels carry no field names, so
 * writeToParcel and createFromParcel must keep identical order and types. Adding, removing or
 * reordering a property means changing both together, or every later field is read from the wrong
 * slot.
 */
package com.tortevio.core.repositories.customer.data.order

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class Address(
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
    val mobilePhone: String,
    val residential: Boolean,
    val title: String,
    val zipCode: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(address)
            writeString(city)
            writeString(corporateName)
            writeString(country)
            // Booleans are written as 1 or 0 ints, and the creator treats any nonzero value as
            // true.
            writeInt(if (emailConsent) 1 else 0)
            writeString(firstName)
            writeInt(if (hasElevator) 1 else 0)
            writeString(homePhone)
            writeString(lastName)
            writeInt(if (mainAddress) 1 else 0)
            writeString(mobilePhone)
            writeInt(if (residential) 1 else 0)
            writeString(title)
            writeString(zipCode)
        }
    }

    override fun describeContents() = 0

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            // Each read is cast to a non-null String, so a parcel whose string slot holds null
            // throws here instead of producing an Address.
            override fun createFromParcel(parcel: Parcel) =
                Address(
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readInt() != 0,
                    parcel.readString() as String,
                    parcel.readInt() != 0,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readInt() != 0,
                    parcel.readString() as String,
                    parcel.readInt() != 0,
                    parcel.readString() as String,
                    parcel.readString() as String
                )

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
