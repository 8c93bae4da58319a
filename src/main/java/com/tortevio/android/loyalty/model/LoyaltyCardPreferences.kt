/*
 * Makes the preferences Parcelable by writing the timestamp and then the nested account info into
 * a single parcel, which is read back in that same order.
 */
package com.tortevio.android.loyalty.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Loyalty card preferences with the time they were recorded.
 */
data class LoyaltyCardPreferences(
    val timestamp: String,
    val accountInfo: AccountInfo,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(timestamp)
        accountInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyCardPreferences> {
            // Reads must follow the write order: the timestamp string first, then
            // AccountInfo.CREATOR consumes the account info's own fields from the same parcel.
            override fun createFromParcel(parcel: Parcel) = LoyaltyCardPreferences(
                parcel.readString()!!,
                AccountInfo.CREATOR.createFromParcel(parcel),
            )
            override fun newArray(size: Int): Array<LoyaltyCardPreferences?> = arrayOfNulls(size)
        }
    }
}
