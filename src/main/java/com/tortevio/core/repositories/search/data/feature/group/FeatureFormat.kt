/*
 * Gives one rendition of an image as an optional url with optional pixel width and height. It is
 * written into and read back from a Parcel field by field, and FeatureImage reads and writes lists
 * of these.
 */
package com.tortevio.core.repositories.search.data.feature.group

import android.os.Parcel
import android.os.Parcelable

data class FeatureFormat(
        val url: String?,
        val width: Int?,
        val height: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FeatureFormat> {
        override fun createFromParcel(parcel: Parcel): FeatureFormat {
            return FeatureFormat(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
            )
        }

        override fun newArray(size: Int): Array<FeatureFormat?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is url, width, height, and it must match createFromParcel, since the parcel
        // holds no field names.
        parcel.writeString(url)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
    }
}
