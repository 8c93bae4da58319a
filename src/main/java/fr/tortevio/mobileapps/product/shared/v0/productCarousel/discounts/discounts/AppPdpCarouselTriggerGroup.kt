/*
 * Serializable discount trigger group whose items list holds AppPdpCarouselTriggerGroupItem
 * entries.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any key is absent, and target falls back
 * to false.
 */
@Serializable
data class AppPdpCarouselTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: AppCarouselProductTriggerType? = null,
    val items: List<AppPdpCarouselTriggerGroupItem>? = null
)
