/*
 * Holds the styling for a merch block: border, background and button colors, logo and background
 * image URLs, and optional footer button text, colors and deeplink. Moshi maps the snake_case JSON
 * keys onto these properties through the @Json annotations. The class also travels between Android
 * components as a Parcelable: writeToParcel writes the ten fields in a fixed order, and CREATOR
 * rebuilds an instance through the private constructor, which reads them back in that same order.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.HttpUrl
import com.squareup.moshi.Json

data class ButterflyRendering(
    @Json(name = "border_color") val borderColor: String?,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "button_color") val buttonColor: String?,
    @Json(name = "selected_button_color") val selectedButtonColor: String?,
    @Json(name = "mobile_logo_image") val logoUrl: HttpUrl?,
    @Json(name = "mobile_background_image") val backgroundUrl: HttpUrl?,
    @Json(name = "optional_footer_text") val footerButtonText: String?,
    @Json(name = "optional_footer_text_color") val footerButtonTextColor: String?,
    @Json(name = "optional_footer_background_color") val footerButtonBackgroundColor: String?,
    @Json(name = "optional_footer_redirect_url_app") val footerButtonDeeplink: String?
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them; swapping any two lines on
     * either side would put values into the wrong properties. The two HttpUrl values are read with
     * this class's class loader.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ButterflyRendering::class.java.classLoader),
        parcel.readParcelable(ButterflyRendering::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Prefixes "https:" to the string form of backgroundUrl, so the result is a full URL only when
     * that form starts with "//".
     */
    val completeBackground: String
        get() = "https:$backgroundUrl"

    /**
     * Built the same way as completeBackground, but from logoUrl.
     */
    val completeLogo: String
        get() = "https:$logoUrl"

    /**
     * The field order here is the contract with the private constructor, so any new field must be
     * added at the same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(borderColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(buttonColor)
        parcel.writeString(selectedButtonColor)
        parcel.writeParcelable(logoUrl, flags)
        parcel.writeParcelable(backgroundUrl, flags)
        parcel.writeString(footerButtonText)
        parcel.writeString(footerButtonTextColor)
        parcel.writeString(footerButtonBackgroundColor)
        parcel.writeString(footerButtonDeeplink)
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButterflyRendering> {
        override fun createFromParcel(parcel: Parcel): ButterflyRendering {
            return ButterflyRendering(parcel)
        }

        override fun newArray(size: Int): Array<ButterflyRendering?> {
            return arrayOfNulls(size)
        }
    }
}
