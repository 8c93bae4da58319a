package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistAreaDiscountsContainer
import kotlinx.serialization.Serializable

/**
 * Properties with a default may be absent from the input; all others, nullable ones included, must
 * be present or decoding fails. expiryDate is read through InstantIso8601Serializer.
 */
@Serializable
data class AppWishlistProductOffer(
    val id: String,
    val type: String,
    val isAvailable: Boolean,
    val sellerId: String?,
    val deliveryChannel: String?,
    val hasStockAvailable: Boolean,
    val packagingUnitPrice: AppWishlistProductPackagingUnitPrice? = null,
    val marketPlaceName: String?,
    val price: AppWishlistProductPrice?,
    val maxQuantityInCart: Int?,
    val discounts: List<AppWishlistProductFlapDiscount>? = null,
    val areaDiscountsContainer: AppWishlistAreaDiscountsContainer? = null,
    @Serializable(with = InstantIso8601Serializer::class) val expiryDate: Instant? = null,
    val isOnDemandManufacturing: Boolean,
)
