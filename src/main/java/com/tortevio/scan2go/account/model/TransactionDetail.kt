/*
 * Holds one transaction's line items and its price totals as text, derives numeric totals from
 * them, and carries them through an Android Parcel. The item count goes first, then each item's
 * own parcel form, then the three total strings, and createFromParcel reads them back in that same
 * order, so both sides must change together.
 */
package com.tortevio.scan2go.account.model

import android.os.Parcel
import android.os.Parcelable

data class TransactionDetail(
    val items: List<TransactionItem>,
    val totalPriceWithoutDiscount: String,
    val totalDiscount: String?,
    val totalPrice: String
) : Parcelable {

    /**
     * Takes the first space-separated token, swaps a decimal comma for a dot and parses it: "2,50
     * €" gives 2.5, while null or unparsable text gives 0.
     */
    val totalDiscountAmount: Float
        get() = totalDiscount
            ?.split(" ")
            ?.getOrNull(0)
            ?.replace(",", ".")
            ?.toFloatOrNull() ?: 0f
    /**
     * Each item's fidelityAmount is filled from its discount when its type is CREDIT_OF_POINTS,
     * and an empty list sums to 0.
     */
    val totalFidelityAmount: Float
        get() = items.fold(0f) { sum, item -> sum + item.fidelityAmount }

    val totalQuantity: Int
        get() = items.sumOf { it.quantity }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionDetail> {
            override fun createFromParcel(parcel: Parcel): TransactionDetail {
                return TransactionDetail(
                    ArrayList<TransactionItem>().apply {
                        repeat(parcel.readInt()) {
                            add(TransactionItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TransactionDetail>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalPriceWithoutDiscount)
        parcel.writeString(totalDiscount)
        parcel.writeString(totalPrice)
    }
}
