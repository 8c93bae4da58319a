/*
 * Carries a fee amount and currency code across a Parcel, written and read in the same order:
 * presence flag, amount if present, then currency.
 */
package com.tortevio.android.search.model.delivery.fees

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @property amount The absolute amount of fees.
 * @property currency Currency code.
 */
data class SubFees(
    val amount: Long?,
    val currency: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubFees> {
        override fun createFromParcel(parcel: Parcel) = SubFees(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SubFees>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null amount writes only the 0 flag, so createFromParcel must skip readLong when it
        // reads 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount)
        }
        parcel.writeString(currency)
    }

}
