package fr.tortevio.mobileapps.voucher.shared.v0

import Vi.k_2
import Xi.d_2
import Yi.j_2

/**
 * Only packagingUnitPrice, discounts, areaDiscountsContainer and expiryDate may be omitted at
 * construction; every other field, even nullable, must be passed.
 */
@j_2
data class VoucherProductOffer(
    val id: String,
    val type: String,
    val isAvailable: Boolean,
    val sellerId: String?,
    val deliveryChannel: String?,
    val hasStockAvailable: Boolean,
    val packagingUnitPrice: VoucherProductPackagingUnitPrice? = null,
    val marketPlaceName: String?,
    val price: VoucherProductPrice?,
    val maxQuantityInCart: Int?,
    val discounts: List<VoucherProductFlapDiscount>? = null,
    val areaDiscountsContainer: VoucherAreaDiscountsContainer? = null,
    @j_2(with = d_2::class)
    val expiryDate: k_2? = null,
    val isOnDemandManufacturing: Boolean
)
