/*
 * Pairs an offer's delivery channel with an optional seller and parcels both in a fixed order.
 */
package com.tortevio.android.search.model.offer

import android.os.Parcel
import android.os.Parcelable

import com.tortevio.core.repositories.search.data.Seller

data class Context(
    val deliveryChannel: String,
    val seller: Seller?
) : Parcelable {

    /**
     * The !! holds because deliveryChannel is non-null and is always written as a string. The
     * seller is read with this class's loader, matching writeParcelable below.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readParcelable(Context::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryChannel)
        dest.writeParcelable(seller, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Context> = object : Parcelable.Creator<Context> {
            override fun createFromParcel(source: Parcel): Context = Context(source)
            override fun newArray(size: Int): Array<Context?> = arrayOfNulls(size)
        }
    }
}
