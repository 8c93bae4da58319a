package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpAreaDiscountsContainer
import kotlinx.serialization.Serializable

/**
 * Only the four properties with a null default may be absent when decoding, and expiryDate is read
 * and written through InstantIso8601Serializer rather than the default serializer.
 */
@Serializable
data class AppPlpProductOffer(
    val id: String,
    val type: String,
    val isAvailable: Boolean,
    val sellerId: String?,
    val deliveryChannel: String?,
    val hasStockAvailable: Boolean,
    val packagingUnitPrice: AppPlpProductPackagingUnitPrice? = null,
    val marketPlaceName: String?,
    val price: AppPlpProductPrice?,
    val maxQuantityInCart: Int?,
    val discounts: List<AppPlpProductFlapDiscount>? = null,
    val areaDiscountsContainer: AppPlpAreaDiscountsContainer? = null,
    @Serializable(with = InstantIso8601Serializer::class) val expiryDate: Instant? = null,
    val isOnDemandManufacturing: Boolean
)
