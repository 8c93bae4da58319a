/*
 * Pairs a key with a display label and parcels them as two consecutive strings.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

data class InitialState(val key: String, val label: String) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    companion object CREATOR : Parcelable.Creator<InitialState> {
        override fun createFromParcel(parcel: Parcel) = InitialState(parcel)

        override fun newArray(size: Int) = arrayOfNulls<InitialState>(size)
    }

    /**
     * Key goes before label; the constructor reads them back in that order and throws if either
     * string comes back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(label)
    }

    override fun describeContents() = 0
}
