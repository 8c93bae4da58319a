/*
 * Holds an optional current price and an optional old price, writing each one as a 0/1 presence
 * flag followed by that Price's own fields when it is present.
 */
package com.tortevio.core.repositories.search.data.offer

import android.os.Parcel
import android.os.Parcelable

data class DefaultPrice(
        val price: Price?,
        val oldPrice: Price?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (oldPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            oldPrice.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultPrice> {
        override fun createFromParcel(parcel: Parcel): DefaultPrice {
            // Arguments are evaluated left to right, so the first flag and Price are consumed
            // before the second flag. For a null price and a set oldPrice, the parcel holds 0, 1,
            // amount, currency.
            return DefaultPrice(
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DefaultPrice?> {
            return arrayOfNulls(size)
        }
    }
}
