/*
 * Packs a dimension into a Parcel as two strings, value then unit; Parcel's string encoding keeps
 * null, and createFromParcel reads them back in the same order.
 */
package com.tortevio.android.search.model.delivery.capacity

import android.os.Parcel
import android.os.Parcelable

data class Dimension(val value: String?, val unit: String?): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(unit)
    }

    class Creator : Parcelable.Creator<Dimension> {
        /**
         * Both fields are plain strings, so swapping these two reads would silently swap value and
         * unit.
         */
        override fun createFromParcel(parcel: Parcel) = Dimension(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Dimension?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dimension> = Creator()
    }
}
