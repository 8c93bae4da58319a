/*
 * Wraps one card token string and makes it Parcelable by writing just that string, which the
 * Parcel constructor reads back.
 */
package com.tortevio.core.repositories.customer.myauchan.data.purchase

import android.os.Parcel
import android.os.Parcelable

data class CardToken(val token: String) : Parcelable {
    /**
     * Throws if the parcel holds a null string where the token should be.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardToken> {
        override fun createFromParcel(parcel: Parcel): CardToken {
            return CardToken(parcel)
        }

        override fun newArray(size: Int): Array<CardToken?> {
            return arrayOfNulls(size)
        }
    }

}
