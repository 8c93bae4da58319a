/*
 * Serializable shipping-fee pair whose amount and currency both decode as null when absent.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppDeliveryShippingFees(
    val amount: Double? = null,
    val currency: String? = null
)
