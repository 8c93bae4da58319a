/*
 * Describes an icon image with its file metadata, dimensions, checksum and an ImageUrl, and makes
 * it Parcelable by writing each field in declaration order and reading them back in the same
 * order.
 */
package com.tortevio.android.content.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.ImageUrl

data class AppIcon(
    val dominantColor: String,
    val fieldName: String,
    val fileName: String,
    val fileSize: Int,
    val height: Int,
    val id: String,
    val internalUrl: String,
    val mimeType: String,
    val parentId: String,
    val sha512sum: String,
    val url: ImageUrl,
    val width: Int
) : Parcelable {
    /**
     * The order must match writeToParcel exactly; every string is asserted non-null, so a parcel
     * missing a value throws NullPointerException instead of building a partial icon.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<ImageUrl>(AppIcon::class.java.classLoader)!!,
        parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dominantColor)
        out.writeString(fieldName)
        out.writeString(fileName)
        out.writeInt(fileSize)
        out.writeInt(height)
        out.writeString(id)
        out.writeString(internalUrl)
        out.writeString(mimeType)
        out.writeString(parentId)
        out.writeString(sha512sum)
        // Written as a nested Parcelable, so the reader needs a class loader that can find
        // ImageUrl.
        out.writeParcelable(url, flags)
        out.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppIcon> {
        override fun createFromParcel(parcel: Parcel): AppIcon {
            return AppIcon(parcel)
        }

        override fun newArray(size: Int): Array<AppIcon?> {
            return arrayOfNulls(size)
        }
    }
}
