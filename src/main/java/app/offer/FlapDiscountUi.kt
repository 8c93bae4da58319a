/*
 * Holds the data for a discount flap: its kind, value, sign and optional expiry instant.
 */
package app.offer

import kotlinx.datetime.Instant as ExpiryDate
import app.plp.mapper2.DiscountKind

data class FlapDiscount(
    private val type: DiscountKind,
    private val value: DiscountValue,
    private val isPositive: Boolean,
    private val endDate: ExpiryDate?,
)
