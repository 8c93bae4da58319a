/*
 * Holds a favorite product's discount as a serializable record with its type, a custom-serialized
 * value, a sign flag and an optional end instant.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * If endDate is missing when decoding, it defaults to null; otherwise it uses ISO-8601 text.
 */
@Serializable
data class AppFavoriteProductFlapDiscount(
    val type: AppFavoriteDiscountType,
    @Serializable(with = AppFlapDiscountValueSerializer::class)
    val value: FlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null,
)
