package com.tortevio.online.rating

import android.os.Parcel
import android.os.Parcelable
import rating.RatingButtonType

/**
 * A button of the rating dialog: its label and what it does. Written inline into the parcel of
 * RatingDialogParameters.
 */
data class RatingButtonAction(
    val text: String,
    val type: RatingButtonType,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingButtonAction> = object : Parcelable.Creator<RatingButtonAction> {
            override fun createFromParcel(parcel: Parcel) =
                RatingButtonAction(parcel.readString()!!, RatingButtonType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<RatingButtonAction?>(size)
        }
    }
}
