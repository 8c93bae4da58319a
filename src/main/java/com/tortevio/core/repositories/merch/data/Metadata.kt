/*
 * Holds the nullable beacon URLs of a merchandising element, and is Parcelable so it can be passed
 * in a Bundle.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcelable
import com.tortevio.core.data.HttpUrl
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Metadata(
        @Json(name = "OnViewBeacon")
        val onViewBeacon: HttpUrl?,
        @Json(name = "OnClickBeacon")
        val onClickBeacon: HttpUrl?,
        @Json(name = "onLoadBeacon")
        val onLoadBeacon: HttpUrl?,
        @Json(name = "OnBasketChangeBeacon")
        val onBasketChangeBeacon: HttpUrl?,
        @Json(name = "OnWishlistBeacon")
        val onWishlistBeacon: HttpUrl?
): Parcelable
