/*
 * Describes a coupon image by uri and optional size, and parcels it by hand so that Coupon can
 * nest it inside its own Parcel data.
 */
package com.tortevio.core.repositories.coupon.data

import android.os.Parcel
import android.os.Parcelable

data class Image (
        val uri: String?,
        val width: Int?,
        val height: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(uri)
            // Each nullable dimension is written as a 0 flag, or as 1 followed by the value. For
            // example, a width of 300 with a null height writes 1, 300, 0.
            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(width)
            }
            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height)
            }
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // Reads uri, width and height with the same order and flag layout that
                // writeToParcel uses. A mismatch would shift every later value that Coupon reads.
                return Image(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}
