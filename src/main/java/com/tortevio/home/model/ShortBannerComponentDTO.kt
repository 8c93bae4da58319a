/*
 * Carries the fields of a short banner and parcels them by position. writeToParcel writes eleven
 * strings in constructor order, then the dismissible flag as an int. Creator reads them back in
 * the same order, so the slot each value lands in depends only on its position.
 */
package com.tortevio.home.model

import android.os.Parcel
import android.os.Parcelable

data class ShortBannerComponentDTO(
    val id: String?,
    val name: String?,
    val text: String?,
    val labelLink: String?,
    val link: String?,
    val deepLink: String?,
    val iconApp: String?,
    val discountCode: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val type: String,
    val isDismissible: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(labelLink)
        parcel.writeString(link)
        parcel.writeString(deepLink)
        parcel.writeString(iconApp)
        parcel.writeString(discountCode)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
        // type is the only non-null string, and createFromParcel asserts it with !!, so a null
        // read at this slot throws.
        parcel.writeString(type)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isDismissible) 1 else 0)
    }

    class Creator : Parcelable.Creator<ShortBannerComponentDTO> {
        override fun createFromParcel(parcel: Parcel): ShortBannerComponentDTO {

            // Arguments are matched by position. Adding, removing or reordering a field means
            // changing writeToParcel and this call together; otherwise every later field is read
            // from the wrong slot.
            return ShortBannerComponentDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ShortBannerComponentDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortBannerComponentDTO> = Creator()
    }
}
