/*
 * Pairs a delivery channel string with a Seller and parcels them by writing the string and then
 * delegating to the Seller's own writer.
 */
package com.tortevio.core.repositories.search.data.offer

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.search.data.Seller

data class Context(
        val deliveryChannel: String,
        val seller: Seller
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryChannel)
        seller.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Context> {
        override fun createFromParcel(parcel: Parcel): Context {
            // The Seller is read right after the string through Seller's CREATOR, mirroring the
            // write order.
            return Context(
                    parcel.readString()!!,
                    Seller.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Context?> {
            return arrayOfNulls(size)
        }
    }
}
