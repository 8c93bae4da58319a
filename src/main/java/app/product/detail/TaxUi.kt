/*
 * Holds one tax line for display. Only the monetary value is public, while id and rate stay
 * private but still count in the data class's equality. Instances come from create, which turns
 * partial payload fields into a TaxUi or null.
 */
package app.product.detail

import com.tortevio.design.state.MonetaryAmount

data class TaxUi(
    private val id: String,
    val value: MonetaryAmount,
    private val rate: Double,

) {
    companion object {
        /**
         * Returns null unless id and rate are non-null and MonetaryAmount.createOrNull yields an amount.
         */
        fun create(id: String?, amount: Double?, currency: String?, rate: Double?): TaxUi? {
            if (id == null) return null
            val monetaryAmount = MonetaryAmount.createOrNull(amount, currency) ?: return null
            return when {
                rate == null -> null
                else -> TaxUi(
                    id = id,
                    value = monetaryAmount,
                    rate = rate,
                )
            }
        }
    }

}
