/*
 * Serializable wrapper that carries exactly one AppLoyaltyResponse under the appLoyaltyResponse
 * key.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppLoyaltyResponseContainer(
    val appLoyaltyResponse: AppLoyaltyResponse,
)
