package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * date is read and written only through InstantIso8601Serializer; state may be null.
 */
@Serializable
data class AppOrderStateHistory(@Serializable(with = InstantIso8601Serializer::class) val date: Instant, val state: AppOrderState?)
