package fr.tortevio.mobileapps.loyalty.shared.v0

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * expiryDate is always encoded and decoded through d_2, never a default serializer.
 */
@Serializable
data class AppLoyaltyV3BalanceExpiry(
    val balance: AppLoyaltyV3Balance,
    @Serializable(with = d_2::class)
    val expiryDate: k_2,
)
