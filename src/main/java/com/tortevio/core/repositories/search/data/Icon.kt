/*
 * Holds an icon's nullable id and type and parcels them as two strings, read back in the same
 * order they are written. Parcel string writes and reads carry null through as null.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class Icon(val id: String?, val type: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = object : Parcelable.Creator<Icon> {
            override fun createFromParcel(source: Parcel): Icon = Icon(source)
            override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(source.readString(), source.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(type)
    }
}
