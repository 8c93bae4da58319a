/*
 * Parcelable catalog page with an optional background, frames and page size, plus a required
 * thumbnail URL. Nullable composite fields are written behind a 0/1 presence flag that the Parcel
 * constructor checks before reading them, so both sides must keep the same order.
 */
package com.tortevio.catalog.model

import android.os.Parcel
import android.os.Parcelable

data class CatalogPage(
    val backgroundUrl: String?,
    val frames: List<Frame>?,
    val pageSize: PageSize?,
    val side: String? = null,
    val thumbUrl: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            mutableListOf<Frame>().apply {
                val sz = parcel.readInt()
                repeat(sz) {
                    this.add(Frame.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        if (parcel.readInt() != 0) PageSize.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundUrl)
        // An empty list still writes 1 and a size of 0, so it reads back as an empty list and
        // stays distinct from null.
        frames?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { frame: Frame ->
                frame.writeToParcel(parcel, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        pageSize?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(side)
        parcel.writeString(thumbUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CatalogPage> {
        override fun createFromParcel(parcel: Parcel): CatalogPage {
            return CatalogPage(parcel)
        }

        override fun newArray(size: Int): Array<CatalogPage?> {
            return arrayOfNulls(size)
        }
    }
}
