/*
 * Pairs a current Price with an old Price and writes them to a Parcel back to back.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class DefaultPrice(
    val price: Price,
    val oldPrice: Price,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag or separator is written, so oldPrice starts wherever Price's own writer
        // stops; both fields must be non-null and read back in this same order.
        price.writeToParcel(dest, flags)
        oldPrice.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DefaultPrice> {
        override fun createFromParcel(source: Parcel): DefaultPrice {
            val price = Price.CREATOR.createFromParcel(source)
            val oldPrice = Price.CREATOR.createFromParcel(source)
            return DefaultPrice(price, oldPrice)
        }

        override fun newArray(size: Int): Array<DefaultPrice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultPrice> = Creator()
    }
}
