/*
 * Serializable pair of strings, prefix and value, nested as AppLoyaltyAccount's phone field.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppLoyaltyPhone(
    val phonePrefix: String,
    val phoneValue: String
)
