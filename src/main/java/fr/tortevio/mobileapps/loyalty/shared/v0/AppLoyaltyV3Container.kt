/*
 * Serializable wrapper that carries a list of AppLoyaltyV3 entries under loyaltyCards.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppLoyaltyV3Container(
    val loyaltyCards: List<AppLoyaltyV3>,
)
