/*
 * Represents a page with an optional background, frames and page size plus a required thumbnail
 * URL, and writes it to a Parcel and back. Frames are written as a 0/1 null flag, then a count,
 * then each Frame through its own writeToParcel. pageSize uses a 0/1 flag before its inline
 * fields. The reader mirrors this order exactly.
 */
package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable

data class Page(
    val backgroundUrl: String?,
    val frames: List<Frame>?,
    val pageSize: PageSize?,
    val side: String?,
    val thumbUrl: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            val backgroundUrl = parcel.readString()
            // A flag of 0 restores null. An empty list writes 1 and a count of 0 and reads back as
            // an empty ArrayList, so null and empty remain distinct.
            val frames: ArrayList<Frame>?
            if (parcel.readInt() == 0) {
                frames = null
            } else {
                val count = parcel.readInt()
                frames = ArrayList(count)
                for (i in 0 until count) {
                    frames.add(Frame.CREATOR.createFromParcel(parcel))
                }
            }
            val pageSize = if (parcel.readInt() != 0) PageSize.CREATOR.createFromParcel(parcel) else null
            val side = parcel.readString()
            // thumbUrl is non-nullable, so a null string read back fails at thumbUrl!! with a
            // NullPointerException.
            val thumbUrl = parcel.readString()
            return Page(
                backgroundUrl,
                frames,
                pageSize,
                side,
                thumbUrl!!
            )
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(backgroundUrl)
            if (frames == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(frames.size)
                frames.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (pageSize == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pageSize.writeToParcel(this, flags)
            }
            writeString(side)
            writeString(thumbUrl)
        }
    }

}
