/*
 * Serializable amount with currency; both default to null and may be omitted.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppTaxeValue(
    public val amount: Double? = null,
    public val currency: String? = null
)
