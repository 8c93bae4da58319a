/*
 * Carries an image URI with optional width and height as a Parcelable, writing each nullable size
 * as a presence flag followed by its value.
 */
package com.tortevio.android.coupon.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val uri: String?,
    val width: Int?,
    val height: Int?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them: a nonzero flag means a size int follows,
     * otherwise that size stays null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        // Example: width 120 writes 1 then 120, while a null width writes only 0, so the reader
        // must not read a second int.
        width?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        height?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
