/*
 * Turns a delivery-fee tier, given as integer hundredths, into French-locale euro labels and a
 * float amount. The slice label takes its form from whichever bound is null.
 */
package com.tortevio.core.repositories.place.data

import java.text.NumberFormat
import java.util.Locale

class DeliveryFeeBinding(from: Int?, to: Int?, val amount: Int?) {
    private val currencyFormat: NumberFormat =
        NumberFormat.getCurrencyInstance(Locale.FRANCE).apply {
            maximumFractionDigits = 2
            isGroupingUsed = true
        }

    private val amountFromLabel: String? = from?.let { currencyFormat.format((it / 100.0f)) }
    private val amountToLabel: String? = to?.let { currencyFormat.format((it / 100.0f)) }

    val deliveryAmount: Float? = amount?.let { it / 100.0f }

    /**
     * For example, with from = null and to = 500, the label is "< " followed by 500 / 100
     * formatted as five euros.
     */
    val deliveryAmountSliceLabel: String = when {
        from == null -> "< $amountToLabel"
        to == null -> "> $amountFromLabel"
        else -> "$amountFromLabel - $amountToLabel"
    }
}
