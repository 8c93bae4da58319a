/*
 * Packaging unit price with amount, unit and currency, each nullable and defaulting to null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpPackagingUnitPrice(
    val price: Double? = null,
    val unit: String? = null,
    val currency: String? = null
)
