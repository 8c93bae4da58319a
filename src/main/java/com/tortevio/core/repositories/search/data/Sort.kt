/*
 * A selectable sort option carried through an Android Parcel. writeToParcel stores the id, the
 * label and the selected flag in that order, and CREATOR reads them back in the same order.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class Sort(
    val id: String,
    val label: String,
    val selected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        // Selected is written as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sort> {
        override fun createFromParcel(parcel: Parcel): Sort {
            return Sort(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Sort?> {
            return arrayOfNulls(size)
        }
    }
}
