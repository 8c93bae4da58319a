/*
 * Carries the colors, header text and background image path for drawing a showcase. Moshi maps
 * these from snake_case JSON keys, and the Parcel form is the five strings written and read in
 * declaration order.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ShowCaseRendering(
        @field:Json(name = "header_text_color")
        val headerTextColor: String,
        @field:Json(name = "header_text")
        val headerText: String,
        @field:Json(name = "border_color")
        val borderColor: String,
        @field:Json(name = "background_color")
        val backgroundColor: String,
        @field:Json(name = "mobile_background_image")
        val backgroundUrl: String) : Parcelable {

    override fun describeContents(): Int = 0


    /**
     * Prefixes the stored path with the https scheme, so a protocol-relative value starting with
     * two slashes becomes a full https address.
     */
    val completeBackground: String
        get() {
            return "https:$backgroundUrl"
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(headerTextColor)
            writeString(headerText)
            writeString(borderColor)
            writeString(backgroundColor)
            writeString(backgroundUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShowCaseRendering> {
        override fun createFromParcel(parcel: Parcel): ShowCaseRendering = parcel.run {
            // Each read is asserted non-null, matching the five non-null strings the writer emits;
            // a parcel holding a null string here throws.
            ShowCaseRendering(headerTextColor = readString()!!, headerText = readString()!!, borderColor = readString()!!, backgroundColor = readString()!!, backgroundUrl = readString()!!)
        }

        override fun newArray(size: Int): Array<ShowCaseRendering?> = arrayOfNulls(size)
    }
}
