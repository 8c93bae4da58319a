/*
 * Stored payment card details that can be passed between Android components as a Parcelable.
 * writeToParcel writes all nine fields as strings in constructor order, and CREATOR reads them
 * back in exactly that order. Because the parcel has no field names, the two lists must always
 * change together.
 */
package com.tortevio.core.repositories.customer.data.creditCard

import android.os.Parcel
import android.os.Parcelable

data class CreditCard(
    val id: String,
    val customerId: String,
    val paymentPlatformCardId: String,
    val label: String,
    val paymentBrand: String,
    val holderName: String,
    val lastDigits: String,
    val expiryMonth: String,
    val expiryYear: String
) : Parcelable {
    /**
     * This order is the parcel layout, so reordering or adding a field here without matching
     * createFromParcel shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(customerId)
        parcel.writeString(paymentPlatformCardId)
        parcel.writeString(label)
        parcel.writeString(paymentBrand)
        parcel.writeString(holderName)
        parcel.writeString(lastDigits)
        parcel.writeString(expiryMonth)
        parcel.writeString(expiryYear)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditCard> {
            // Reads strings by position; each !! holds because every field is a non-null String
            // when written.
            override fun createFromParcel(parcel: Parcel): CreditCard {
                return CreditCard(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CreditCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
