/*
 * Groups an optional list of Format entries with an optional type string and returns the widest
 * format. It parcels itself by writing a presence flag, then a count, then each Format in turn,
 * and the CREATOR reads them back in that order.
 */
package com.tortevio.core.repositories.search.data.image

import android.os.Parcel
import android.os.Parcelable

data class Image(
        val formats: List<Format>?,
        val type: String?
) : Parcelable {

    /**
     * Picks by width alone: for widths 320 and 640 it returns the 640 entry, and it returns null
     * when formats is null or empty.
     */
    fun maxFormat(): Format? = formats?.maxByOrNull { it.width }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (formats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formats.size)
            formats.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            val formats: List<Format>?
            if (parcel.readInt() == 0) {
                formats = null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Format>(size)
                for (i in 0 until size) {
                    list.add(Format.CREATOR.createFromParcel(parcel))
                }
                formats = list
            }
            return Image(formats, parcel.readString())
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
