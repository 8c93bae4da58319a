/*
 * Pairs an address with an email and a reference and parcels them in sequence, writing the
 * address's fields inline rather than as a tagged Parcelable.
 */
package com.tortevio.core.repositories.customer.data.order

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class Customer(val address: Address, val email: String, val reference: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Address.writeToParcel stores no class name or null marker, so the creator must read
            // an Address through Address.CREATOR before the two strings.
            address.writeToParcel(this, flags)
            writeString(email)
            writeString(reference)
        }
    }

    override fun describeContents() = 0

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel) =
                Customer(Address.CREATOR.createFromParcel(parcel), parcel.readString() as String, parcel.readString() as String)
            override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
        }
    }
}
