/*
 * Parcels a product id together with an optional default price. The id goes first as a string.
 * Then comes a 1/0 presence flag and, if the flag is 1, the DefaultPrice's own fields.
 * createFromParcel reads them back in that same order.
 */
package com.tortevio.core.repositories.search.data.offer

import android.os.Parcel
import android.os.Parcelable

data class PriceRangeInterval(
    val productId: String,
    val defaultPrices: DefaultPrice?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        defaultPrices?.let {
            parcel.writeInt(1)
            defaultPrices.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PriceRangeInterval> {
        override fun createFromParcel(parcel: Parcel): PriceRangeInterval {
            // readString()!! relies on the id having been written non-null; a null string at that
            // position throws NullPointerException.
            return PriceRangeInterval(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else DefaultPrice.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PriceRangeInterval?> {
            return arrayOfNulls(size)
        }
    }
}
