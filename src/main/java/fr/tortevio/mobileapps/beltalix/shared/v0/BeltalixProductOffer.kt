/*
 * Holds one product offer decoded from JSON: its availability and stock flags, seller and delivery
 * details, price data, cart quantity limit, discounts and an optional expiry instant.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default decoding, properties with no default value, even nullable ones like sellerId or
 * price, must appear in the input, while the four properties that default to null may be left out.
 */
@Serializable
data class BeltalixProductOffer (

  @SerialName("id") val id: String,

  @SerialName("type") val type: String,

  @SerialName("isAvailable") val isAvailable: Boolean,

  @SerialName("sellerId") val sellerId: String?,

  @SerialName("deliveryChannel") val deliveryChannel: String?,

  @SerialName("hasStockAvailable") val hasStockAvailable: Boolean,

  @SerialName("packagingUnitPrice") val packagingUnitPrice: BeltalixProductPackagingUnitPrice? = null,

  @SerialName("marketPlaceName") val marketPlaceName: String?,

  @SerialName("price") val price: BeltalixProductPrice?,

  @SerialName("maxQuantityInCart") val maxQuantityInCart: Int?,

  @SerialName("discounts") val discounts: List<BeltalixProductFlapDiscount>? = null,

  @SerialName("areaDiscountsContainer") val areaDiscountsContainer: BeltalixAreaDiscountsContainer? = null,

  @SerialName("expiryDate") val expiryDate: Instant? = null,

  @SerialName("isOnDemandManufacturing") val isOnDemandManufacturing: Boolean

)
