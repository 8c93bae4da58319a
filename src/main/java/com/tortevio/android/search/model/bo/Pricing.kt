/*
 * Unit price that renders as an amount per unit label, with factories that return null instead of
 * building from incomplete input.
 */
package com.tortevio.android.search.model.bo

data class Pricing(
    val monetary: MonetaryAmount,
    val unitLabel: String,
) {

    /**
     * Appends a slash and the label to the formatted amount; for example, a unit label of "kg"
     * gives the formatted amount followed by "/kg".
     */
    fun toFormat() = "${monetary.format()}/$unitLabel"

    companion object {
        fun createOrNull(
            monetary: MonetaryAmount?,
            unitLabel: String?
        ) = if (monetary == null || unitLabel == null) null
            else Pricing(monetary, unitLabel)

        /**
         * Returns null at once when amount is null, and also returns null when unitLabel is null.
         */
        fun createOrNull(
            amount: Double?,
            currencyCode: String?,
            unitLabel: String?
        ) = amount?.let { createOrNull(MonetaryAmount.createFromPrimitive(it, currencyCode), unitLabel) }
    }
}
