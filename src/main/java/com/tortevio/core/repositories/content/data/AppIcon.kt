/*
 * Holds the metadata of one icon image (colour, file name, size, dimensions, MIME type, SHA-512
 * checksum and URLs) and makes it Parcelable so Android can pass it through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.tortevio.core.repositories.content.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.ImageUrl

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
   * Reads the fields in exactly the order writeToParcel writes them, so adding or reordering a
   * field means changing both. Each !! throws if a string was stored as null.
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
      ImageUrl.CREATOR.createFromParcel(parcel),
      parcel.readInt()
  )

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(dominantColor)
    parcel.writeString(fieldName)
    parcel.writeString(fileName)
    parcel.writeInt(fileSize)
    parcel.writeInt(height)
    parcel.writeString(id)
    parcel.writeString(internalUrl)
    parcel.writeString(mimeType)
    parcel.writeString(parentId)
    parcel.writeString(sha512sum)
    // The URL is written inline by its own writeToParcel and read back by
    // ImageUrl.CREATOR.createFromParcel, so no class name goes into the parcel.
    url.writeToParcel(parcel, flags)
    parcel.writeInt(width)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AppIcon> {
      override fun createFromParcel(parcel: Parcel): AppIcon {
        return AppIcon(parcel)
      }

      override fun newArray(size: Int): Array<AppIcon?> {
        return arrayOfNulls(size)
      }
    }
  }
}
