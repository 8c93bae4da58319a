/*
 * Holds a discount either as an integer percentage or as a raw decimal amount, each tagged with
 * its ValueKind by default.
 */
package app.offer

import app.plp.mapper2.ValueKind

sealed class DiscountValue {

    data class Percentage(
        private val type: ValueKind = ValueKind.PERCENTAGE,
        private val value: Int,
    ) : DiscountValue()

    data class RawAmount(
        private val type: ValueKind = ValueKind.RAW_AMOUNT,
        private val value: Double,
    ) : DiscountValue()
}
