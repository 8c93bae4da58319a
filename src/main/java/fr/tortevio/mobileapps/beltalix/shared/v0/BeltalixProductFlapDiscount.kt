package fr.tortevio.mobileapps.beltalix.shared.v0

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * endDate defaults to null, so payloads that omit it still deserialize.
 */
@Serializable
public data class BeltalixProductFlapDiscount(
    val type: BeltalixDiscountType,
    @Serializable(BeltalixFlapDiscountValueSerializer::class)
    val value: BeltalixFlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(d_2::class)
    val endDate: k_2? = null,
)
