/*
 * Holds a height, width, URL and last-modified string, and copies them through a Parcel in a fixed
 * field order.
 */
package com.tortevio.product.detail.model

import android.os.Parcel
import android.os.Parcelable

data class Format(
    val height: Int,
    val lastModifiedAt: String,
    val url: String,
    val width: Int
) : Parcelable {
    /**
     * Reads height, lastModifiedAt, url and width in the order writeToParcel wrote them; the !!
     * throws if a null string is found.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(height)
        dest.writeString(lastModifiedAt)
        dest.writeString(url)
        dest.writeInt(width)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Format> {
        override fun createFromParcel(parcel: Parcel): Format = Format(parcel)
        override fun newArray(size: Int): Array<Format?> = arrayOfNulls(size)
    }
}
