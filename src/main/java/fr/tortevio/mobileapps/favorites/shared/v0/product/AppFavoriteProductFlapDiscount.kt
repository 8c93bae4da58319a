package fr.tortevio.mobileapps.favorites.shared.v0.product

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * Payloads without endDate still decode, because it defaults to null.
 */
@Serializable
data class AppFavoriteProductFlapDiscount(
    val type: AppFavoriteDiscountType,
    @Serializable(with = AppFlapDiscountValueSerializer::class)
    val value: FlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = d_2::class)
    val endDate: k_2? = null,
)
