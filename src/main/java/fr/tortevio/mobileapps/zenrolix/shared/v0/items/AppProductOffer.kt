/*
 * Holds one product offer's availability, seller, price, cart limit, discounts and optional expiry
 * as a value that kotlinx.serialization can encode and decode.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import fr.tortevio.mobileapps.zenrolix.shared.v0.discounts.AppAreaDiscountsContainer
import kotlinx.serialization.Serializable

/**
 * Under default settings only the four properties with defaults may be missing from input; the
 * other nullable ones still need a key, which may be null. expiryDate is read and written as an
 * ISO-8601 string.
 */
@Serializable
data class AppProductOffer(
    val id: String,
    val type: String,
    val isAvailable: Boolean,
    val sellerId: String?,
    val deliveryChannel: String?,
    val hasStockAvailable: Boolean,
    val packagingUnitPrice: AppProductPackagingUnitPrice? = null,
    val marketPlaceName: String?,
    val price: AppProductPrice?,
    val maxQuantityInCart: Int?,
    val discounts: List<AppProductFlapDiscount>? = null,
    val areaDiscountsContainer: AppAreaDiscountsContainer? = null,
    @Serializable(InstantIso8601Serializer::class)
    val expiryDate: Instant? = null,
    val isOnDemandManufacturing: Boolean
)
