/*
 * Groups a store's transactions with the store id and designation and carries them through a
 * Parcel. The list goes first, as a count plus each Transaction's own parcel form, then the two
 * store strings, and CREATOR reads them back in that order.
 */
package com.tortevio.scan2go.account.model

import android.os.Parcel
import android.os.Parcelable

data class TransactionResponse(
    val transactions: List<Transaction>,
    var storeId: String,
    var storeDesignation: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionResponse> {
            override fun createFromParcel(parcel: Parcel) = TransactionResponse(
                ArrayList<Transaction>().apply {
                    // Reads as many transactions as the count that writeToParcel wrote, so a zero
                    // count yields an empty list.
                    repeat(parcel.readInt()) {
                        add(Transaction.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<TransactionResponse>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(transactions.size)
        transactions.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(storeId)
        parcel.writeString(storeDesignation)
    }
}
