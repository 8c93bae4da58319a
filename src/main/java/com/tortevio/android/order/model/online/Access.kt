/*
 * Wraps a single restricted flag and carries it through an Android Parcel, writing the boolean as
 * an int that the companion CREATOR reads back.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

data class Access(val restricted: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Access> {
        override fun createFromParcel(source: Parcel): Access {
            // Any nonzero int reads as true, not only the 1 that writeToParcel writes.
            val restricted = source.readInt() != 0
            return Access(restricted)
        }

        override fun newArray(size: Int): Array<Access?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (restricted) 1 else 0)
    }
}
