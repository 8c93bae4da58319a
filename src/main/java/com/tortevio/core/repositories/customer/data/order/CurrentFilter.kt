/*
 * Wraps a day count as the current order filter and parcels it as a single int, which the creator
 * reads back unchanged.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

data class CurrentFilter(val days: Int) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(days)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrentFilter> {
            // No range check is applied, so zero or negative day counts round-trip as written.
            override fun createFromParcel(parcel: Parcel) = CurrentFilter(parcel.readInt())
            override fun newArray(size: Int): Array<CurrentFilter?> = arrayOfNulls(size)
        }
    }
}
