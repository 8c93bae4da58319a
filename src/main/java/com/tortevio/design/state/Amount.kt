package com.tortevio.design.state

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an amount of money.
 * @property value the amount of money
 */
class Amount private constructor(val value: Double) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = AmountCreator()

        /**
         * Creates a new Amount object from a given number.
         *
         * An integer is read as cents and divided by 100. Any other
         * number is converted to a double directly.
         * @param number the number to be converted to a double
         * @return a new Amount object
         */
        fun fromNumber(
            number: Number
        ): Amount {
            // An Int is taken as cents, so 1999 gives 19.99. Every other Number is kept as is, so
            // 1999L gives 1999.0 and 2.5 stays 2.5.
            val value = when (number) {
                is Int -> number.toInt() / 100.00
                else -> number.toDouble()
            }
            return Amount(value)
        }
    }

    class AmountCreator : Parcelable.Creator<Amount> {
        override fun createFromParcel(parcel: Parcel): Amount {
            // Reads the single double written by writeToParcel; nothing else goes into the parcel.
            return Amount(parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Amount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
    }
}
