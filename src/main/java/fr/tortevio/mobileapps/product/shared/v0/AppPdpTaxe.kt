/*
 * Tax entry with optional id, money value and rate; every field defaults to null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpTaxe(
    val id: String? = null,
    val value: AppPdpTaxeValue? = null,
    val rate: Double? = null
)
