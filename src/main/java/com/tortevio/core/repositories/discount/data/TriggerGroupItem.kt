/*
 * Parcelable pairing a product id with its offer ids; the id is written before the list, and
 * CREATOR must read them back in that same order.
 */
package com.tortevio.core.repositories.discount.data

import android.os.Parcel
import android.os.Parcelable

data class TriggerGroupItem(
    val productId: String,
    val offerIds: List<String>

) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(productId)
        out.writeStringList(offerIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TriggerGroupItem> {
        override fun createFromParcel(parcel: Parcel): TriggerGroupItem {

            return TriggerGroupItem(
                parcel.readString()!!,
                parcel.createStringArrayList()!!

            )
        }

        override fun newArray(size: Int): Array<TriggerGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
