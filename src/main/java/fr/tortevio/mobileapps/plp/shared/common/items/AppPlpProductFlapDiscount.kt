/*
 * Serializable product discount flap; its value is decoded by AppPlpFlapDiscountValueSerializer,
 * and its optional end date is read as an ISO 8601 instant, defaulting to null.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class AppPlpProductFlapDiscount(
    val type: AppPlpDiscountType,
    @Serializable(with = AppPlpFlapDiscountValueSerializer::class)
    val value: AppPlpFlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null
)
