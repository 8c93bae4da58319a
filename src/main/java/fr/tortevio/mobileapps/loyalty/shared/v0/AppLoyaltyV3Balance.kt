/*
 * Serializable loyalty balance: a whole-number amount paired with a currency string.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppLoyaltyV3Balance(
    val amount: Long,
    val currency: String,
)
