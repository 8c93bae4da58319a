package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.Serializable

/**
 * The preference update sent for one loyalty account.
 */
@Serializable
public class AppLoyaltyV3Preferences(
    public val accountId: String,
    public val isDematerialized: Boolean,
)
