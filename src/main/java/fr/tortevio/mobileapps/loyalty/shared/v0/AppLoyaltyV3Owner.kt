/*
 * Serializable owner name fields; each one defaults to null when absent from the JSON.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public class AppLoyaltyV3Owner(
    public val gender: String? = null,
    public val firstName: String? = null,
    public val lastName: String? = null,
)
