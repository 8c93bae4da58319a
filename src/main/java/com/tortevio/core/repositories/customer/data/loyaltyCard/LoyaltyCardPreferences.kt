/*
 * Pairs a timestamp string with account info and flattens both into a Parcel. The timestamp is
 * written first, followed by AccountInfo's own fields inline.
 */
package com.tortevio.core.repositories.customer.data.loyaltyCard

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyCardPreferences(
    val timestamp: String,
    val accountInfo: AccountInfo
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LoyaltyCardPreferences> {

        /**
         * Unlike the nested objects in LoyaltyCard, accountInfo has no presence flag because it is
         * non-null, so reading always delegates to AccountInfo.CREATOR. A null timestamp in the
         * parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): LoyaltyCardPreferences {
            return LoyaltyCardPreferences(
                parcel.readString()!!,
                AccountInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LoyaltyCardPreferences?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestamp)
        accountInfo.writeToParcel(parcel, flags)
    }
}
