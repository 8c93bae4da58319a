/*
 * Holds one offer on a favorite product as a kotlinx-serializable record, combining availability,
 * seller, delivery, pricing, discounts and an optional expiry instant.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import fr.tortevio.mobileapps.favorites.shared.v0.discounts.AppFavoritesAreaDiscountsContainer
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, properties with a null default may be absent from input, while the
 * others must be present even when nullable; expiryDate travels as an ISO-8601 string.
 */
@Serializable
data class AppFavoriteProductOffer(
    val id: String,
    val type: String,

    val isAvailable: Boolean,
    val sellerId: String?,
    val deliveryChannel: String?,
    val hasStockAvailable: Boolean,

    val packagingUnitPrice: AppFavoriteProductPackagingUnitPrice? = null,

    val marketPlaceName: String?,
    val price: AppFavoriteProductPrice?,
    val maxQuantityInCart: Int?,
    val discounts: List<AppFavoriteProductFlapDiscount>? = null,
    val areaDiscountsContainer: AppFavoritesAreaDiscountsContainer? = null,
    val expiryDate: @Serializable(with = InstantIso8601Serializer::class) Instant? = null,
    val isOnDemandManufacturing: Boolean
)
