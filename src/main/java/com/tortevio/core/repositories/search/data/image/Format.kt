/*
 * Holds one image rendition's height, width, URL and modification string, and makes it Parcelable
 * by writing its four fields in a fixed order and reading them back in that same order.
 */
package com.tortevio.core.repositories.search.data.image

import android.os.Parcel
import android.os.Parcelable

data class Format(
        val height: Int,
        val lastModifiedAt: String,
        val url: String,
        val width: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(height)
        parcel.writeString(lastModifiedAt)
        parcel.writeString(url)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Format> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them, and both string reads
         * throw if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): Format {
            return Format(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Format?> {
            return arrayOfNulls(size)
        }
    }
}
