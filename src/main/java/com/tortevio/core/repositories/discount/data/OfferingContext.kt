/*
 * Pairs a delivery channel with its seller and converts both to and from a Parcel. The channel
 * string is written first, then the seller's fields inline in the same parcel, and
 * createFromParcel reads them back in that order.
 */
package com.tortevio.core.repositories.discount.data

import android.os.Parcel
import android.os.Parcelable

data class OfferingContext(
    val deliveryChannel: String,
    val seller: Seller
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryChannel)
        seller.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferingContext> {
            override fun createFromParcel(parcel: Parcel): OfferingContext {
                // The !! throws if a null string is read here.
                val deliveryChannel = parcel.readString()!!
                val seller = Seller.CREATOR.createFromParcel(parcel)

                return OfferingContext(deliveryChannel, seller)
            }

            override fun newArray(size: Int): Array<OfferingContext?> = arrayOfNulls(size)
        }
    }
}
