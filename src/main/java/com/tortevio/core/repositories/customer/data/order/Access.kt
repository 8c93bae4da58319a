/*
 * Carries a single restriction flag across Android parcels. The Boolean is stored as an int
 * because the creator decodes it with readInt.
 */
package com.tortevio.core.repositories.customer.data.order

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class Access(val restricted: Boolean) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (restricted) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Access> {
            // Any nonzero int reads back as true, so the 1 or 0 written above round-trips exactly.
            override fun createFromParcel(parcel: Parcel) = Access(parcel.readInt() != 0)
            override fun newArray(size: Int): Array<Access?> = arrayOfNulls(size)
        }
    }
}
