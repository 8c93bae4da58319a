/*
 * Parcels a product id followed by a nested DefaultPrice, which writes itself into the same
 * Parcel.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class PriceRangeInterval(val productId: String, val defaultPrices: DefaultPrice) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        defaultPrices.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceRangeInterval> {
            // The id is read before the DefaultPrice, mirroring writeToParcel; the !! throws if
            // the id slot holds null.
            override fun createFromParcel(source: Parcel) = PriceRangeInterval(
                    source.readString()!!,
                    DefaultPrice.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<PriceRangeInterval>(size)
        }
    }

}
