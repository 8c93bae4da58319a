package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * The value field uses a custom serializer. An absent endDate decodes as null.
 */
@Serializable
data class AppProductFlapDiscount(
    val type: AppDiscountType,
    @Serializable(with = AppFlapDiscountValueSerializer::class)
    val value: FlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = d_2::class)
    val endDate: k_2? = null
)
