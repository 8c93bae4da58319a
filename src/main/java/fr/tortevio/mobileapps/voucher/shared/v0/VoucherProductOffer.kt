/*
 * Holds one offer for a voucher product as a serializable record, combining availability and stock
 * flags with optional seller, price, packaging, discount and expiry data.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The keys with defaults may be missing from the input. Nullable keys without defaults are still
 * required under the default Json settings. expiryDate is read and written as an ISO-8601 string.
 */
@Serializable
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
    @Serializable(with = InstantIso8601Serializer::class)
    val expiryDate: Instant? = null,
    val isOnDemandManufacturing: Boolean
)
