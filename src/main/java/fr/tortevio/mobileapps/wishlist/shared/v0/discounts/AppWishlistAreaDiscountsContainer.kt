package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * Every field may be null; nearestEndDate is read and written only through d_2.
 */
@Serializable
data class AppWishlistAreaDiscountsContainer(
    val areaDiscounts: List<AppWishlistProductDiscountsMarkup>?,
    val couponDiscount: AppWishlistCoupon?,
    @Serializable(with = d_2::class) val nearestEndDate: k_2?
)
