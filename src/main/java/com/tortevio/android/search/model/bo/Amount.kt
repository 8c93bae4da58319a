/*
 * Parcelable wrapper around a Double. It is created only through the companion factories, which
 * turn cents, percentages or plain numbers into a value.
 */
package com.tortevio.android.search.model.bo

import android.os.Parcel
import android.os.Parcelable

class Amount private constructor(
    val value: Double
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
    }

    companion object {
        /**
         * Subtracts the given percentage from the amount. For example, 20.0 with percent 15 gives
         * 20 - 300/100 = 17.0.
         */
        fun percent(amount: Double, percent: Int): Amount = Amount(amount.minus((amount * percent) / 100F))
        /**
         * Same subtraction for an Int amount and a Double percentage. For example, 50 with 10.0
         * gives 50 - 5 = 45.0.
         */
        fun percent(amount: Int, percent: Double): Amount {
            return with(amount.toDouble()) {
                Amount(this - ((this * percent) / 100F))
            }
        }
        /**
         * Reads the Int as cents, so 1250 gives 12.5.
         */
        fun cent(amount: Int) = Amount(amount.toDouble().div(100))
        /**
         * Subtracts a cent count from an existing value. For example, 12.5 minus 250 gives 10.0.
         */
        fun minusCentFromAmount(f: Amount, minus: Int) = Amount(f.value - minus.toDouble().div(100))
        /**
         * Only an Int is read as cents (250 gives 2.5). Every other Number, Long included, is
         * taken as whole units.
         */
        fun unit(amount: Number) = when(amount) {
            is Int -> Amount(amount.toDouble().div(100))
            else -> Amount(amount.toDouble())
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount {
                return Amount(parcel)
            }

            override fun newArray(size: Int): Array<Amount?> {
                return arrayOfNulls(size)
            }
        }

    }

}
