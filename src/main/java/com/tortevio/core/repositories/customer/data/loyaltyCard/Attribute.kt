/*
 * Parcelable name/value string pair whose values use string flags: TRUE is "1", FALSE is "0" and
 * UNDEFINED is "-1". The name is written before the value and read back in that order.
 */
package com.tortevio.core.repositories.customer.data.loyaltyCard

import android.os.Parcel
import android.os.Parcelable

data class Attribute(
    val name: String,
    val value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        const val TRUE = "1"
        const val FALSE = "0"
        const val UNDEFINED = "-1"

        /**
         * The backslash escapes Kotlin's template sign, so both names begin with a literal dollar
         * character.
         */
        const val RECEIPTS_ATTRIBUTE_NAME = "\$DematerializeReceipt"
        const val COUPONS_ATTRIBUTE_NAME = "\$DematerializeBRA"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Attribute> {
            override fun createFromParcel(parcel: Parcel) = Attribute(
                name = parcel.readString()!!,
                value = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Attribute>(size)
        }
    }
}
