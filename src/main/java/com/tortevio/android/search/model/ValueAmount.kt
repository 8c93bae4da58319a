/*
 * Parcelable pair of an integer amount and a currency string, written and read in that order.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class ValueAmount(
    val amount: Int,
    val currency: String
) : Parcelable {
    /**
     * Reads in write order. The currency is asserted non-null, so a null string in that slot
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValueAmount> {
        override fun createFromParcel(parcel: Parcel): ValueAmount {
            return ValueAmount(parcel)
        }

        override fun newArray(size: Int): Array<ValueAmount?> {
            return arrayOfNulls(size)
        }
    }
}
