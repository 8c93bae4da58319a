/*
 * Pairs an Amount with a Currency and makes the pair Parcelable. writeToParcel writes the amount
 * first and then the currency as a Serializable, and Creator reads them back in that same order.
 * The companion builds instances from raw numbers, and format renders the value in the held
 * currency.
 */
package com.tortevio.android.search.model.bo

import android.os.Parcel
import android.os.Parcelable
import app.util.formatCurrency
import java.util.Currency
import java.util.Locale

data class MonetaryAmount(
    val amount: Amount,
    val currency: Currency
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonetaryAmount> = Creator()

        // Falls back to the French currency when no code is given
        fun createFromPrimitive(amount: Number?, currencyCode: String?): MonetaryAmount? {
            // Currency.getInstance throws IllegalArgumentException for an unknown code, so only a
            // null code reaches the fallback.
            val currency = currencyCode?.let {
                Currency.getInstance(it)
            } ?: Currency.getInstance(Locale.FRANCE)
            return MonetaryAmount(
                Amount.unit(amount ?: return null),
                currency,
            )
        }

        /**
         * The !! cannot fail here because the only null return in createFromPrimitive comes from a
         * null amount, which this non-null parameter rules out.
         */
        fun createFromPrimitiveNotNull(amount: Number, currencyCode: String?): MonetaryAmount =
            createFromPrimitive(amount, currencyCode)!!

        fun Number.toMonetaryAmount(currencyCode: String?): MonetaryAmount =
            createFromPrimitiveNotNull(this, currencyCode)
    }

    class Creator : Parcelable.Creator<MonetaryAmount> {
        override fun createFromParcel(parcel: Parcel): MonetaryAmount =
            MonetaryAmount(
                amount = Amount.CREATOR.createFromParcel(parcel),
                currency = parcel.readSerializable() as Currency,
            )

        override fun newArray(size: Int): Array<out MonetaryAmount?> = arrayOfNulls(size)
    }

    fun format() =
        amount.value.formatCurrency(currency)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        amount.writeToParcel(out, flags)
        out.writeSerializable(currency)
    }
}
