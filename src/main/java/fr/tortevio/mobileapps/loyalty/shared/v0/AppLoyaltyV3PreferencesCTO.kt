package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.Serializable

/**
 * The preferences of one loyalty account as the server returns them.
 */
@Serializable
public class AppLoyaltyV3PreferencesCTO(
    public val accountId: String? = null,
    public val cardNumber: String? = null,
    public val dematerializedReceiptEnabled: Boolean = false,
)
