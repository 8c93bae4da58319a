package fr.tortevio.mobileapps.plp.shared.common.items

import Vi.k_2
import Xi.d_2
import fr.tortevio.mobileapps.plp.shared.common.discounts.AppPlpAreaDiscountsContainer
import kotlinx.serialization.Serializable

/**
 * Only the four properties with a null default may be absent when decoding, and expiryDate is read
 * and written through d_2 rather than the default serializer.
 */
@Serializable
internal data class AppPlpProductOffer(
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
    @Serializable(with = d_2::class) val expiryDate: k_2? = null,
    val isOnDemandManufacturing: Boolean
)
