package fr.tortevio.mobileapps.wishlist.shared.v0.product

import Vi.k_2
import Xi.d_2
import fr.tortevio.mobileapps.wishlist.shared.v0.discounts.AppWishlistAreaDiscountsContainer
import kotlinx.serialization.Serializable

/**
 * Properties with a default may be absent from the input; all others, nullable ones included, must
 * be present or decoding fails. expiryDate is read through d_2.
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
    @Serializable(with = d_2::class) val expiryDate: k_2? = null,
    val isOnDemandManufacturing: Boolean,
)
