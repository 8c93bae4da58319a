/*
 * Pairs a URL with a deep-link string and lets the pair travel in a Parcel, for example inside a
 * Bundle.
 */
package com.tortevio.deeplink.repository.model

import android.os.Parcel
import android.os.Parcelable

data class OverrideDeeplink(
    val url: String,
    val deeplink: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: url first, then deeplink.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(deeplink)
    }

    companion object CREATOR : Parcelable.Creator<OverrideDeeplink> {
        /**
         * If either string reads back as null, the non-null assertion throws.
         */
        override fun createFromParcel(parcel: Parcel): OverrideDeeplink {
            return OverrideDeeplink(
                url = parcel.readString()!!,
                deeplink = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OverrideDeeplink?> {
            return arrayOfNulls(size)
        }
    }
}
