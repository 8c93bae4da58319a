package fr.tortevio.mobileapps.favorites.shared.v0.discounts

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * areaDiscounts and nearestEndDate fall back to null when absent; couponDiscount declares no
 * default.
 */
@Serializable
data class AppFavoritesAreaDiscountsContainer(
    val areaDiscounts: List<AppFavoritesProductDiscountsMarkup>? = null,
    val couponDiscount: AppFavoritesCoupon?,

    @Serializable(d_2::class)
    val nearestEndDate: k_2? = null,
)
