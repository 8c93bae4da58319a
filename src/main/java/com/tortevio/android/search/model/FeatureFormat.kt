/*
 * Holds an optional URL with an optional width and height and writes them to a Parcel. url relies
 * on writeString accepting null, while each Int is preceded by a 0/1 presence flag.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class FeatureFormat(
    val url: String?,
    val width: Int?,
    val height: Int?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // A width of 300 writes 1 then 300; null writes only 0, and the reader then returns null
        // without reading a value.
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeatureFormat> {
        override fun createFromParcel(source: Parcel): FeatureFormat {
            val url = source.readString()
            // Reads must follow the write order: url, then the width flag and value, then the
            // height flag and value, or every later field is misaligned.
            val width = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }
            val height = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }

            return FeatureFormat(
                url = url,
                width = width,
                height = height,
            )
        }

        override fun newArray(size: Int): Array<FeatureFormat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureFormat> = Creator()
    }
}
