/*
 * Carries an optional restricted flag and flattens it to a Parcel as ints, keeping null apart from
 * false.
 */
package com.tortevio.android.journey.model

import android.os.Parcel
import android.os.Parcelable

data class Access(
        val restricted: Boolean? = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable value
        if (restricted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A null value takes one int, while true or false take two.
            parcel.writeInt(if (restricted) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Access> {
        /**
         * Reads the presence int first. A 0 yields null without reading a second int; otherwise a
         * nonzero second int means true.
         */
        override fun createFromParcel(parcel: Parcel) = Access(
                restricted = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Access?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Access> = Creator()
    }
}
