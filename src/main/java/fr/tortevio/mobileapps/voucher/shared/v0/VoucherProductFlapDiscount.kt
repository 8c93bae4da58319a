package fr.tortevio.mobileapps.voucher.shared.v0

import Vi.k_2
import Xi.d_2
import kotlinx.serialization.Serializable

/**
 * endDate may be missing from input; value decodes through its own serializer.
 */
@Serializable
public data class VoucherProductFlapDiscount(
    val type: VoucherDiscountType,
    @Serializable(VoucherFlapDiscountValueSerializer::class) val value: VoucherFlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(d_2::class) val endDate: k_2? = null,
)
