package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * date goes through the InstantIso8601Serializer serializer; storeName may be null.
 */
@Serializable
public data class AppTransaction(
    @Serializable(with = InstantIso8601Serializer::class)
    val date: Instant,
    val storeName: String?,
    val amount: Double,
)
