/*
 * Pairs a product id with its offer ids so they can be parcelled, writing both fields in the order
 * the constructor reads them.
 */
package com.tortevio.product.detail.model

import android.os.Parcel
import android.os.Parcelable

data class TriggerGroupItem(
    val productId: String,
    val offerIds: List<String>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeStringList(offerIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TriggerGroupItem> {
        override fun createFromParcel(parcel: Parcel): TriggerGroupItem {
            return TriggerGroupItem(parcel)
        }

        override fun newArray(size: Int): Array<TriggerGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
