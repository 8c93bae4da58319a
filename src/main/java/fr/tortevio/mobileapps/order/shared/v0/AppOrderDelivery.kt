package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Every key is required when decoding; date goes through InstantIso8601Serializer rather than a default serializer.
 */
@Serializable
data class AppOrderDelivery(
    val code: AppOrderDeliveryCode?,
    val dropOffPointName: String?,
    @Serializable(with = InstantIso8601Serializer::class)
    val date: Instant?,
    val pointOfService: AppOrderPointOfService?,
    val slot: AppOrderSlot?,
    val tracking: AppOrderTracking?,
    val storeName: String?,
)
