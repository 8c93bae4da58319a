/*
 * Holds a slot's id and its start and end dates as nullable strings, and makes the slot
 * Parcelable.
 */
package com.tortevio.android.order.model.online

import android.os.Parcel
import android.os.Parcelable

data class Slot(
        val endDate: String?,
        val id: String?,
        val startDate: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Slot> = Creator()
    }

    class Creator : Parcelable.Creator<Slot> {
        override fun createFromParcel(parcel: Parcel): Slot = Slot(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<Slot?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * The write order endDate, id, startDate must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(endDate)
            writeString(id)
            writeString(startDate)
        }
    }
}
