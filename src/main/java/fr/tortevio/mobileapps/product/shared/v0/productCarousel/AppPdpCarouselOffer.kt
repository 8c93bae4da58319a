package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import Vi.k_2
import Xi.d_2
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppPdpCarouselAreaDiscountsContainer
import kotlinx.serialization.Serializable

/**
 * Under default kotlinx.serialization settings, only fields with defaults may be missing when
 * decoding; other fields, even nullable ones, are required. expiryDate goes through the d_2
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
    @Serializable(with = d_2::class)
    val expiryDate: k_2? = null,
    val isOnDemandManufacturing: Boolean
)
