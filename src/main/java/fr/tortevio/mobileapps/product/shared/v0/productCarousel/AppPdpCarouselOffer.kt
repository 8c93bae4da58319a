package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppPdpCarouselAreaDiscountsContainer
import kotlinx.serialization.Serializable

/**
 * Under default kotlinx.serialization settings, only fields with defaults may be missing when
 * decoding; other fields, even nullable ones, are required. expiryDate goes through the InstantIso8601Serializer
 * serializer.
 */
@Serializable
data class AppPdpCarouselOffer(
    val id: String,
    val type: String,
    val isAvailable: Boolean,
    val sellerId: String?,
    val deliveryChannel: String?,
    val hasStockAvailable: Boolean,
    val packagingUnitPrice: AppPdpCarouselPackagingUnitPrice? = null,
    val marketPlaceName: String?,
    val price: AppPdpCarouselPrice?,
    val maxQuantityInCart: Int?,
    val discounts: List<AppPdpCarouselFlapDiscount>? = null,
    val areaDiscountsContainer: AppPdpCarouselAreaDiscountsContainer? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val expiryDate: Instant? = null,
    val isOnDemandManufacturing: Boolean
)
