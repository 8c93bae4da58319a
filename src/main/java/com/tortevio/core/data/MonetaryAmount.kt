package com.tortevio.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.util.formatCurrency
import com.tortevio.android.search.model.bo.Amount as AmountApp
import java.util.Currency
import java.util.Locale

@Parcelize
data class MonetaryAmount(val amount: Double, val currency: Currency) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * @receiver MonetaryAmount to be formatted
     * @param numberOfDigit number of digits to show, 2 by default
     * @return [String] the formatted amount
     */
    fun format(numberOfDigit: Int = 2): String {
        // numberOfDigit is passed as the minimum number of digits, not as a maximum.
        return amount.formatCurrency(currency = currency, minimumDigits = numberOfDigit)
    }

    companion object {

        /**
         * The only null result comes from a null amount, so with a non-null Number the !! cannot
         * throw for that reason.
         */
        fun createFromPrimitiveNotNull(amount: Number, currencyCode: String?): MonetaryAmount {
            return createFromPrimitive(amount, currencyCode)!!
        }

        fun createFromPrimitive(amount: Number?, currencyCode: String?): MonetaryAmount? {
            // The currency is resolved before the amount is checked. An unknown code makes
            // Currency.getInstance throw IllegalArgumentException even when the amount is null.
            val currency = currencyCode?.let { Currency.getInstance(it) } ?: Currency.getInstance(Locale.FRANCE)
            return amount?.let { MonetaryAmount(AmountApp.unit(it).value, currency) }
        }

        /**
         * @param currencyCode Nullable String of currency ISO 4217 Code, null falls back to the currency of [Locale.FRANCE]
         * @return a [MonetaryAmount] of *Number*
         */
        fun Number.toMonetaryAmount(currencyCode: String? = null) = createFromPrimitiveNotNull(this, currencyCode)

        /**
         * @param currencyCode Nullable String of currency ISO 4217 Code, null falls back to the currency of [Locale.FRANCE]
         * @return the amount of the [MonetaryAmount] of *Number* as a [Float]
         */
        fun Number.toMonetaryAmountFloat(currencyCode: String? = null) = createFromPrimitiveNotNull(this, currencyCode).amount.toFloat()
    }
}
