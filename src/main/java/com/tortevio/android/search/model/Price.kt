/*
 * Parcels an integer amount followed by a currency string that must not be null.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Price(val amount: Int, val currency: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeString(currency)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Price> {
            // The !! throws a NullPointerException if the Parcel holds null where the currency
            // should be, since that field is non-nullable.
            override fun createFromParcel(source: Parcel) = Price(
                    source.readInt(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Price>(size)
        }
    }
}
