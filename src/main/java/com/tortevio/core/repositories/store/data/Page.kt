/*
 * Describes one page, with optional frames and size, and round-trips it through a Parcel. Nullable
 * nested values carry a 1/0 flag so the reader knows whether to call the nested CREATOR.
 */
package com.tortevio.core.repositories.store.data

import android.os.Parcel
import android.os.Parcelable

data class Page(
        val backgroundUrl: String?,
        val frames: List<Frame>?,
        val pageSize: PageSize?,
        val side: String?,
        val thumbUrl: String
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel. Only thumbUrl is forced non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            when(parcel.readInt()) {
                0 -> null
                else -> List(parcel.readInt()) { Frame.CREATOR.createFromParcel(parcel) }
            },
            when(parcel.readInt()) {
                0 -> null
                else -> PageSize.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundUrl)

        // Writes flag 1, then the count and each frame. A null list writes just 0.
        frames?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)

        // Writes no size for pageSize, since it is a single nested object rather than a list.
        pageSize?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // A nullable side is written directly, and the parcel's string encoding keeps the null.
        parcel.writeString(side)
        parcel.writeString(thumbUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(parcel)
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }
}
