/*
 * Pairs a MonetaryAmount with a unit label and renders them as the formatted price, a slash and
 * the unit.
 */
package com.tortevio.design.state

data class Pricing(val monetary: MonetaryAmount, val unitLabel: String) {
    val display get() = "${monetary.format()}/$unitLabel"

    companion object PricingFactory {
        fun createOrNull(monetary: MonetaryAmount?, unitLabel: String?) = if (monetary == null || unitLabel == null) null else {
            Pricing(monetary, unitLabel)
        }

        /**
         * Returns null if the amount or the label is missing. For example, 2.5, a null code and
         * "kg" give 2.5 in the France-locale currency per kg.
         */
        fun fromAmount(amount: Double?, currencyCode: String?, unitLabel: String?): Pricing? {
            return if (amount == null) null else createOrNull(MonetaryAmount.createOrNull(amount, currencyCode), unitLabel)
        }
    }
}
