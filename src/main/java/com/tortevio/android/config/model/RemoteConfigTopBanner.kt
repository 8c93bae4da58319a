/*
 * Holds optional mobile and tablet strings and makes them Parcelable by writing both fields and
 * reading them back in the same order.
 */
package com.tortevio.android.config.model

import android.os.Parcel
import android.os.Parcelable

data class RemoteConfigTopBanner(
    val mobile: String?,
    val tablet: String?
) : Parcelable {

    /**
     * Reads mobile first, then tablet, to match writeToParcel; either value may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobile)
        out.writeString(tablet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteConfigTopBanner> {
        override fun createFromParcel(parcel: Parcel): RemoteConfigTopBanner {
            return RemoteConfigTopBanner(parcel)
        }

        override fun newArray(size: Int): Array<RemoteConfigTopBanner?> {
            return arrayOfNulls(size)
        }
    }
}
