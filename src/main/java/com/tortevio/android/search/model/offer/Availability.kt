/*
 * Holds an offer's availability window, status and stock and moves it through an Android Parcel.
 * The Parcel constructor must read the fields in exactly the order that writeToParcel writes them.
 */
package com.tortevio.android.search.model.offer

import android.os.Parcel
import android.os.Parcelable

data class Availability(
    val starts: String?,
    val ends: String?,
    val endlife: String?,
    val status: AvailabilityStatus?,
    val stock: Int?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            AvailabilityStatus.valueOf(source.readString()!!)
        },
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(starts)
        dest.writeString(ends)
        dest.writeString(endlife)
        // The status is written by constant name rather than ordinal, so reads depend on names,
        // not declaration order.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        if (stock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stock)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Availability> = object : Parcelable.Creator<Availability> {
            override fun createFromParcel(source: Parcel): Availability = Availability(source)
            override fun newArray(size: Int): Array<Availability?> = arrayOfNulls(size)
        }
    }
}
