/*
 * Holds a string value together with the link method it belongs to. It is parcelled as two
 * strings, the value and then the method's enum name, and CREATOR reads them back in the same
 * order.
 */
package com.tortevio.loyalty.router

import android.os.Parcel
import android.os.Parcelable
import app.loyalty.card.LinkMethod

class LoyaltyPreferenceParameter private constructor(
    val value: String,
    val type: LinkMethod
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPreferenceParameter> =
            object : Parcelable.Creator<LoyaltyPreferenceParameter> {
                override fun createFromParcel(parcel: Parcel) = LoyaltyPreferenceParameter(
                    parcel.readString()!!,
                    LinkMethod.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<out LoyaltyPreferenceParameter?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * With the constructor private, this is the only way to build one outside the class, and
         * it always pairs the value with ACCOUNT_ID.
         */
        fun forAccountId(value: String) = LoyaltyPreferenceParameter(
            value,
            LinkMethod.ACCOUNT_ID
        )
    }
}
