package fr.tortevio.mobileapps.account.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * expirationDate goes through InstantIso8601Serializer rather than Instant's default serializer.
 */
@Serializable
data class AppAccountBankCard(
    val id: String,
    val type: AppAccountBankCardType,
    val holderName: String,
    val cardName: String,
    @Serializable(InstantIso8601Serializer::class)
    val expirationDate: Instant,
    val isExpired: Boolean,
)
