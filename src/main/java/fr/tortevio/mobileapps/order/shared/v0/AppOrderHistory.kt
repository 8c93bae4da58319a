/*
 * Serializable record of one past order: its reference, its sub-orders and an optional timestamp.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The date is written and read as an ISO-8601 string, and null is allowed.
 */
@Serializable
data class AppOrderHistory(
    val orderReference: String,
    val subOrders: List<AppOrderSubOrder>,
    @Serializable(with = InstantIso8601Serializer::class)
    val date: Instant?,
)
