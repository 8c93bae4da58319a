/*
 * Holds a product's best offer as immutable data: availability, seller, prices, cart limit,
 * discounts and expiry.
 */
package app.offer

import com.tortevio.design.state.Pricing
import com.tortevio.design.state.PriceUi
import kotlinx.datetime.Instant as ExpiryDate

/**
 * All fields but id, type and the three Booleans are nullable; ExpiryDate aliases the
 * kotlinx-datetime Instant.
 */
data class BestOfferUi(
    val id: String,
    val type: String,
    val isAvailable: Boolean,
    val sellerId: String?,
    val deliveryChannel: String?,
    val hasStockAvailable: Boolean,
    val packagingUnitPrice: Pricing?,
    val marketPlaceName: String?,
    val price: PriceUi?,
    val maxQuantityInCart: Int?,
    val discounts: List<FlapDiscount>?,
    val areaDiscountsContainer: AreaDiscountsUi?,
    val expiryDate: ExpiryDate?,
    val isOnDemandManufacturing: Boolean
)
