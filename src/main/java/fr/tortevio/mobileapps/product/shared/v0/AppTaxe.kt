/*
 * Serializable tax entry; all fields default to null, so missing keys still decode.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppTaxe(
    public val id: String? = null,
    public val value: AppTaxeValue? = null,
    public val rate: Double? = null
)
