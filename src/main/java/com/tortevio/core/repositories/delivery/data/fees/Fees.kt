/*
 * Bundles a fee strategy, a type, optional sub-fees and an optional discounted Amount for passing
 * through a Parcel. Strings go through Parcel's null-aware string methods, while each nested
 * Parcelable is preceded by an int presence marker, and createFromParcel reads back strictly in
 * the writing order.
 */
package com.tortevio.core.repositories.delivery.data.fees

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount
import kotlinx.parcelize.parcelableCreator

data class Fees(
    val feeCalculationStrategy: String?,
    val fees: SubFees?,
    val type: String?,
    val feesWithDiscount: Amount?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Fees> {
            override fun createFromParcel(source: Parcel): Fees {
                // Amount's creator is obtained through parcelableCreator, which looks up the
                // class's CREATOR reflectively; a marker of 0 skips the read and leaves the field
                // null.
                return Fees(
                    source.readString(),
                    source.readInt().takeIf { i -> i != 0 }?.let { SubFees.CREATOR.createFromParcel(source) },
                    source.readString(),
                    source.readInt().takeIf { i -> i != 0 }?.let { parcelableCreator<Amount>().createFromParcel(source) }
                )
            }

            override fun newArray(size: Int): Array<Fees?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feeCalculationStrategy)
        dest.writeInt(if (fees != null) 1 else 0)
        fees?.writeToParcel(dest, flags)
        dest.writeString(type)
        dest.writeInt(if (feesWithDiscount != null) 1 else 0)
        feesWithDiscount?.writeToParcel(dest, flags)
    }
}
