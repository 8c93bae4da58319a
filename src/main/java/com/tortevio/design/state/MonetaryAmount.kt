/*
 * Pairs an Amount with a Currency, formats it for display and parcels it. createOrNull turns a raw
 * number and an optional currency code into an instance, and createOrThrow forces a non-null
 * result. Parceling writes the Amount's double, then the serialized Currency, and the creator
 * reads them back in that order.
 */
package com.tortevio.design.state

import android.os.Parcel
import android.os.Parcelable
import app.util.formatCurrency
import java.util.Currency
import java.util.Locale

data class MonetaryAmount(
    val amount: Amount,
    val currency: Currency,
) : Parcelable {
    /**
     * Formats the amount of money with its currency.
     */
    fun format(): String = amount.value.formatCurrency(currency)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonetaryAmount> = MonetaryAmountCreator()

        /**
         * Returns null when [amount] is null. Without a currency code the
         * currency of [Locale.FRANCE] is used.
         */
        fun createOrNull(amount: Number?, currencyCode: String?): MonetaryAmount? {
            // An unknown code makes Currency.getInstance throw IllegalArgumentException instead of
            // falling back, and the currency is resolved even when amount turns out to be null.
            val currency = currencyCode?.let { Currency.getInstance(it) }
                ?: Currency.getInstance(Locale.FRANCE)
            // Amount.fromNumber reads an Int as cents, so 1999 becomes 19.99, while a Double such
            // as 19.99 is kept as it is.
            val value = if (amount != null) Amount.fromNumber(amount) else return null
            return MonetaryAmount(value, currency)
        }

        // amount is non-null, so createOrNull does not return null here and the !! does not throw;
        // a bad code still throws from Currency.getInstance.
        fun createOrThrow(amount: Number, currencyCode: String?): MonetaryAmount =
            createOrNull(amount, currencyCode)!!
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // MonetaryAmountCreator reads this double back through Amount.CREATOR before it reads the
        // currency.
        amount.writeToParcel(parcel, flags)
        parcel.writeSerializable(currency)
    }

    class MonetaryAmountCreator : Parcelable.Creator<MonetaryAmount> {
        override fun createFromParcel(parcel: Parcel): MonetaryAmount =
            MonetaryAmount(Amount.CREATOR.createFromParcel(parcel), parcel.readSerializable() as Currency)

        override fun newArray(size: Int): Array<MonetaryAmount?> = arrayOfNulls(size)
    }
}
