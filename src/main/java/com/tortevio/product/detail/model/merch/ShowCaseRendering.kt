/*
 * Carries the colors, header text and background image path for a showcase. Moshi maps these from
 * snake_case JSON keys, and the Parcel stores them as five strings in constructor order.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ShowCaseRendering(
    @Json(name = "header_text_color")
    val headerTextColor: String,
    @Json(name = "header_text")
    val headerText: String,
    @Json(name = "border_color")
    val borderColor: String,
    @Json(name = "background_color")
    val backgroundColor: String,
    @Json(name = "mobile_background_image")
    val backgroundUrl: String
) : Parcelable {

    val completeBackground: String get() = "https:$backgroundUrl"

    companion object CREATOR : Parcelable.Creator<ShowCaseRendering> {
        override fun createFromParcel(parcel: Parcel): ShowCaseRendering {
            // Every property is non-null, so a null string in the parcel throws a
            // NullPointerException at the matching assertion.
            return ShowCaseRendering(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShowCaseRendering?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.headerTextColor)
        dest.writeString(this.headerText)
        dest.writeString(this.borderColor)
        dest.writeString(this.backgroundColor)
        dest.writeString(this.backgroundUrl)
    }
}
