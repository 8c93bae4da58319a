package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * expiryDate is always encoded and decoded through InstantIso8601Serializer, never a default serializer.
 */
@Serializable
data class AppLoyaltyV3BalanceExpiry(
    val balance: AppLoyaltyV3Balance,
    @Serializable(with = InstantIso8601Serializer::class)
    val expiryDate: Instant,
)
