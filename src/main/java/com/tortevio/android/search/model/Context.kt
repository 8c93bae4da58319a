/*
 * Pairs a delivery channel with a Seller and moves both through an Android Parcel, writing the
 * channel as a string and the Seller as a nested Parcelable.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.journey.data.Seller

data class Context(
    val deliveryChannel: String,
    val seller: Seller
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(deliveryChannel)
            writeParcelable(seller, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Context> {
        override fun createFromParcel(parcel: Parcel): Context {
            return Context(
                parcel.readString() as String,
                parcel.readParcelable<Seller>(Context::class.java.classLoader) as Seller
            )
        }

        override fun newArray(size: Int): Array<Context?> {
            return arrayOfNulls(size)
        }
    }
}
