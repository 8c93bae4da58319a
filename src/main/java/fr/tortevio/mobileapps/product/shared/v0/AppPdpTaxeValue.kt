/*
 * Money amount with currency; both default to null, so either may be absent.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpTaxeValue(
    val amount: Double? = null,
    val currency: String? = null
)
