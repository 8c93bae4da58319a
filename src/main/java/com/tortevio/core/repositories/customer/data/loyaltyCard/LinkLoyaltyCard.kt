/*
 * Parcelable card number with an optional card name; the two strings are written and read in
 * order, name first, then number.
 */
package com.tortevio.core.repositories.customer.data.loyaltyCard

import android.os.Parcel
import android.os.Parcelable

data class LinkLoyaltyCard(
    val cardName: String?,
    val cardNumber: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardName)
        parcel.writeString(cardNumber)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkLoyaltyCard> {
            // cardName may come back null because writeString accepts null; cardNumber is non-null
            // when written, so its !! holds.
            override fun createFromParcel(parcel: Parcel) = LinkLoyaltyCard(
                cardName = parcel.readString(),
                cardNumber = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<LinkLoyaltyCard>(size)
        }
    }
}
