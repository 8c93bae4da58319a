package com.tortevio.android.search.model.delivery.fees

import android.os.Parcel
import android.os.Parcelable

import com.tortevio.core.data.Amount

/**
 *
 * @property feeCalculationStrategy Fees calculation strategy.
 * @property fees The absolute amount of fees.
 * @property type Type of fee.
 * @property feesWithDiscount The effective amount of the fees, after applying one or more discounts.
 */
data class Fees(
    val feeCalculationStrategy: String?,
    val fees: SubFees?,
    val type: String?,
    val feesWithDiscount: Amount?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Fees> {
        /**
         * Reads must follow the exact order of writeToParcel: strategy, presence flag, inline
         * SubFees, type, then discounted amount.
         */
        override fun createFromParcel(parcel: Parcel) = Fees(
            parcel.readString(),
            if (parcel.readInt() == 0) null else SubFees.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readParcelable(Fees::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<Fees>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feeCalculationStrategy)
        // SubFees is written inline rather than through writeParcelable, so the 0/1 flag tells the
        // reader whether a SubFees follows.
        if (fees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fees.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        // writeParcelable accepts null here; readParcelable then returns null.
        parcel.writeParcelable(feesWithDiscount, flags)
    }

}
