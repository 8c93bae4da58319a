/*
 * Holds a card name and number for linking a card, written to a parcel as two strings that CREATOR
 * reads back in the same order.
 */
package com.tortevio.android.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class LinkLoyaltyCard(val cardName: String, val cardNumber: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardName)
        dest.writeString(cardNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkLoyaltyCard> = object : Parcelable.Creator<LinkLoyaltyCard> {

            override fun createFromParcel(source: Parcel): LinkLoyaltyCard {
                val cardName = source.readString()
                val cardNumber = source.readString()
                // A null for either string makes the !! throw rather than build a card.
                return LinkLoyaltyCard(cardName!!, cardNumber!!)
            }

            override fun newArray(size: Int): Array<LinkLoyaltyCard?> = arrayOfNulls(size)
        }
    }
}
