/*
 * Serializable price paired with its currency, both kept as non-null strings.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class UnitPrice(
    val price: String,
    val currency: String,
)
