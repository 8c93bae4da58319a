/*
 * Pairs a key with a display label and parcels them as two consecutive strings.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

data class FinalState(val key: String, val label: String) : Parcelable {
    /**
     * Key is read before label, as written below; a null for either string throws through the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    companion object CREATOR : Parcelable.Creator<FinalState> {
        override fun createFromParcel(parcel: Parcel) = FinalState(parcel)

        override fun newArray(size: Int) = arrayOfNulls<FinalState>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(label)
    }

    override fun describeContents() = 0
}
