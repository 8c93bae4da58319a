/*
 * Makes sorting options Parcelable by hand so they can be written to and rebuilt from an Android
 * Parcel.
 */
package com.tortevio.android.search.model.bo

import android.os.Parcel
import android.os.Parcelable

data class Sort(
    val id: String,
    val label: String,
    val selected: Boolean
): Parcelable {

    companion object CREATOR : Parcelable.Creator<Sort> {
        /**
         * Reads in the order writeToParcel writes: id, label, then selected as an int where any
         * nonzero value means true.
         */
        override fun createFromParcel(parcel: Parcel): Sort {
            return Sort(
                id = parcel.readString()!!,
                label = parcel.readString()!!,
                selected = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Sort?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeInt(if (selected) 1 else 0)
    }
}
