package fr.tortevio.mobileapps.plp.shared.common.items

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * The value's subtype comes from its own "type" field. endDate may be omitted and then stays null.
 */
@Serializable
data class AppPlpProductFlapDiscount(
    val type: AppPlpDiscountType,
    @Serializable(with = AppPlpFlapDiscountValueSerializer::class)
    val value: AppPlpFlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = d_2::class)
    val endDate: k_2? = null
)
