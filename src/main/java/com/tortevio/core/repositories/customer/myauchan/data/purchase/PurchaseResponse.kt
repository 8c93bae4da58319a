/*
 * Holds a list of purchases and parcels it as a count followed by each Purchase in order, which
 * the Parcel constructor reads back into a new mutable list.
 */
package com.tortevio.core.repositories.customer.myauchan.data.purchase

import android.os.Parcel
import android.os.Parcelable

data class PurchaseResponse(val purchases: List<Purchase>) : Parcelable {
    constructor(parcel: Parcel) : this(
            mutableListOf<Purchase>().apply {
                (0 until parcel.readInt()).forEach {
                    add(Purchase.CREATOR.createFromParcel(parcel))
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because the reader loops that many times; an empty list writes
        // only 0.
        parcel.writeInt(purchases.size)
        purchases.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseResponse> {
        override fun createFromParcel(parcel: Parcel): PurchaseResponse {
            return PurchaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
