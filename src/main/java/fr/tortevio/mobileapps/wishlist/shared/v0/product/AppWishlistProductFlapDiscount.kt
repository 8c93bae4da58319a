package fr.tortevio.mobileapps.wishlist.shared.v0.product

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * endDate defaults to null, so payloads without it still deserialize.
 */
@Serializable
data class AppWishlistProductFlapDiscount(
    val type: AppWishlistFlapDiscountType,
    @Serializable(with = AppFlapDiscountValueSerializer::class)
    val value: FlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = d_2::class) val endDate: k_2? = null,
)
