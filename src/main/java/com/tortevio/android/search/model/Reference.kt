/*
 * A Parcelable pair of nullable strings, type and value, written and read in that same order so
 * that createFromParcel rebuilds an equal instance.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Reference(val type: String?, val value: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so both fields keep null across the parcel without presence
        // flags.
        dest.writeString(type)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Reference> {
        override fun createFromParcel(`in`: Parcel) = Reference(
            `in`.readString(),
            `in`.readString()
        )

        override fun newArray(size: Int): Array<Reference?> {
            return arrayOfNulls(size)
        }
    }
}
