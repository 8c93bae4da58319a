/*
 * Holds one product offer as immutable data: its availability and stock flags, seller and delivery
 * channel, price, cart quantity limit, discounts and optional expiry date, readable and writable
 * through kotlinx.serialization.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.v0.discounts.AppPlpAreaDiscountsContainer
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The generated serializer lets input omit the four properties that have default values; under
 * default settings, every other property, nullable ones included, must appear in the input.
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
    val expiryDate: LocalDate? = null,
    val isOnDemandManufacturing: Boolean
)
