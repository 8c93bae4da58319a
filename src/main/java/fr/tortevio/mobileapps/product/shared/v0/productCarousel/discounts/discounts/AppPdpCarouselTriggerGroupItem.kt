/*
 * Serializable trigger group item whose properties lack defaults, so default Json settings require
 * each key to be present, though a value may be null.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpCarouselTriggerGroupItem(
    val offerId: String?,
    val productId: String?,
    val maxQuantity: Long?
)
