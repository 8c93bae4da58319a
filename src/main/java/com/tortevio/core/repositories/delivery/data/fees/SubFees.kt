/*
 * Holds an optional amount as a Long plus a currency string, and parcels them as a presence int,
 * then the long only when present, then the string.
 */
package com.tortevio.core.repositories.delivery.data.fees

import android.os.Parcel
import android.os.Parcelable

data class SubFees(
    val amount: Long?,
    val currency: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubFees> {
            override fun createFromParcel(source: Parcel): SubFees {
                return SubFees(
                    source.readInt().takeIf { it != 0 }?.let { source.readLong() },
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<SubFees?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker lets a null amount be told apart from 0L; for null, only the int 0 is written
        // before the currency string.
        dest.writeInt(if(amount != null) 1 else 0)
        amount?.also {
            dest.writeLong(amount)
        }
        dest.writeString(currency)
    }
}
