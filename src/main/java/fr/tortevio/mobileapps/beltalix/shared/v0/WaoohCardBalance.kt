/*
 * Serializable pair of a Long amount and its currency string.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class WaoohCardBalance(
    val amount: Long,
    val currency: String
)
