/*
 * Holds a wishlist product's discount flap, serialized with kotlinx.serialization: a type, a
 * value, and a sign.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The value uses its own serializer, and endDate is ISO-8601 text that becomes null when absent.
 */
@Serializable
data class AppWishlistProductFlapDiscount(
    val type: AppWishlistFlapDiscountType,
    @Serializable(with = AppFlapDiscountValueSerializer::class)
    val value: FlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = InstantIso8601Serializer::class) val endDate: Instant? = null,
)
