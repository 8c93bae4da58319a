/*
 * Serializable item of a trigger group, naming an offer, a product and a maximum quantity.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppCarouselProductTriggerGroupItem(
    val offerId: String?,
    val productId: String?,
    val maxQuantity: Long?
)
