package fr.tortevio.mobileapps.voucher.shared.v0

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * Both fields may be null, and nearestEndDate is encoded through the d_2 serializer.
 */
@Serializable
data class VoucherAreaDiscountsContainer(
    val areaDiscounts: List<VoucherProductDiscountsMarkup>?,
    @Serializable(with = d_2::class)
    val nearestEndDate: k_2?,
)
