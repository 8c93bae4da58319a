/*
 * Holds five optional beacon URLs for a product, each filled from the JSON key named in its
 * annotation, and carries them across an Android parcel. writeToParcel writes the five URLs in a
 * fixed order, and CREATOR reads them back by position in that same order. Each field therefore
 * has to be added, removed or moved in both places together.
 */
package com.tortevio.product.detail.model.merch

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.HttpUrl
import com.squareup.moshi.Json

data class CriteoMetadata(
    @Json(name = "OnViewBeacon") val onViewBeacon: HttpUrl?,
    @Json(name = "OnClickBeacon") val onClickBeacon: HttpUrl?,
    @Json(name = "onLoadBeacon") val onLoadBeacon: HttpUrl?,
    @Json(name = "OnBasketChangeBeacon") val onBasketChangeBeacon: HttpUrl?,
    @Json(name = "OnWishlistBeacon") val onWishlistBeacon: HttpUrl?
) : MetaData() {

    /**
     * Each URL is written with writeParcelable, so a null beacon is stored as a null marker and
     * still takes its slot in the sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(onViewBeacon, flags)
        parcel.writeParcelable(onClickBeacon, flags)
        parcel.writeParcelable(onLoadBeacon, flags)
        parcel.writeParcelable(onBasketChangeBeacon, flags)
        parcel.writeParcelable(onWishlistBeacon, flags)
    }

    companion object CREATOR : Parcelable.Creator<CriteoMetadata> {
        /**
         * The five reads are positional, so the first value read becomes onViewBeacon and the last
         * becomes onWishlistBeacon; a beacon written as null comes back null.
         */
        override fun createFromParcel(parcel: Parcel): CriteoMetadata {
            return CriteoMetadata(
                parcel.readParcelable(CriteoMetadata::class.java.classLoader),
                parcel.readParcelable(CriteoMetadata::class.java.classLoader),
                parcel.readParcelable(CriteoMetadata::class.java.classLoader),
                parcel.readParcelable(CriteoMetadata::class.java.classLoader),
                parcel.readParcelable(CriteoMetadata::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CriteoMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
