/*
 * Serializable product flap discount; value is encoded through AppFlapDiscountValueSerializer, and
 * endDate is an ISO-8601 instant that defaults to null when the input omits it.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class AppProductFlapDiscount(
    val type: AppDiscountType,
    @Serializable(with = AppFlapDiscountValueSerializer::class)
    val value: FlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null
)
