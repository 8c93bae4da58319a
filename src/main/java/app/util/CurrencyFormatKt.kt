/*
 * Formats numbers as currency through one shared French-locale NumberFormat with grouping on,
 * which each call reconfigures before use.
 */
package app.util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.ceil

private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE)
        .also {
            it.isGroupingUsed = true
        }

/**
 * Currency and the minimum and maximum fraction digits are set on the shared formatter on every
 * call, so nothing left by an earlier call carries over; 1234.5 with the defaults keeps two
 * decimals, as 1 234,50 followed by the euro sign.
 */
fun Number.formatCurrency(
    currency: Currency = Currency.getInstance(Locale.FRANCE),
    minimumDigits: Int = 2,
    numberOfDigit: Int = 2
): String {


    // The rounded-up value is not used; the number is formatted as given
    if (numberOfDigit < 2) {
        ceil(this.toDouble()).toInt()
        this.toInt()
    }

    return currencyFormat.apply {
        setCurrency(currency)
        minimumFractionDigits = minimumDigits
        maximumFractionDigits = numberOfDigit
    }
        .format(this)
}
