/*
 * Holds seventeen optional tracking strings for an area and carries them through Android Parcels.
 * writeToParcel writes every field in declaration order. Creator.createFromParcel reads them back
 * by position into the constructor, so the write list and the read list must stay in the same
 * order. The static CREATOR field hands that Creator to the Parcelable framework.
 */
package com.tortevio.home.model.hp

import android.os.Parcel
import android.os.Parcelable

data class AreaMetadata(
    val onBasketChangeBeacon: String? = null,
    val onLoadBeacon: String? = null,
    val onClickBeacon: String? = null,
    val onWishlistBeacon: String? = null,
    val trackingId: String? = null,
    val onImpBeacon: String? = null,
    val onVideoBeacon: String? = null,
    val videoBeacon: String? = null,
    val clickBeacon: String? = null,
    val impBeacon: String? = null,
    val pviewBeacon: String? = null,
    val viewBeacon: String? = null,
    val loadBeacon: String? = null,
    val lineItemId: String? = null,
    val zoning: String? = null,
    val campaignId: String? = null,
    val placement: String? = null
) : Parcelable {

    /**
     * Null fields are written as null strings and read back as null, so absent values survive the
     * round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(onBasketChangeBeacon)
        out.writeString(onLoadBeacon)
        out.writeString(onClickBeacon)
        out.writeString(onWishlistBeacon)
        out.writeString(trackingId)
        out.writeString(onImpBeacon)
        out.writeString(onVideoBeacon)
        out.writeString(videoBeacon)
        out.writeString(clickBeacon)
        out.writeString(impBeacon)
        out.writeString(pviewBeacon)
        out.writeString(viewBeacon)
        out.writeString(loadBeacon)
        out.writeString(lineItemId)
        out.writeString(zoning)
        out.writeString(campaignId)
        out.writeString(placement)
    }

    /**
     * Returns 0 because every field is a string and none holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AreaMetadata> {
        override fun createFromParcel(parcel: Parcel): AreaMetadata {
            // Arguments are positional: the first read fills onBasketChangeBeacon and the last
            // fills placement, matching the write order.
            return AreaMetadata(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Slots start as null until the framework fills them.
         */
        override fun newArray(size: Int): Array<AreaMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AreaMetadata> = Creator()
    }
}
