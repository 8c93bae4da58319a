/*
 * Holds one serializable product offer for the carousel, grouping availability flags, seller and
 * delivery details, price data, discounts and an optional expiry instant.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppCarouselProductAreaDiscountsContainer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Only the four properties with defaults may be absent when decoding; with default settings, the
 * other nullable properties still need their key present, even if its value is null.
 */
@Serializable
data class AppCarouselProductOffer(
    val id: String,
    val type: String,
    val isAvailable: Boolean,
    val sellerId: String?,
    val deliveryChannel: String?,
    val hasStockAvailable: Boolean,
    val packagingUnitPrice: AppCarouselProductPackagingUnitPrice? = null,
    val marketPlaceName: String?,
    val price: AppCarouselProductPrice?,
    val maxQuantityInCart: Int?,
    val discounts: List<AppCarouselProductFlapDiscount>? = null,
    val areaDiscountsContainer: fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppCarouselProductAreaDiscountsContainer? = null,
    val expiryDate: Instant? = null,
    val isOnDemandManufacturing: Boolean,
)
