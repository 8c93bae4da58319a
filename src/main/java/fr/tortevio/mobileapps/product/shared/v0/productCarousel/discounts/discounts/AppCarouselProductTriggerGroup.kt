/*
 * Serializable discount trigger group holding thresholds, a mix policy, a target flag, a trigger
 * type and its product items.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as null or false.
 */
@Serializable
data class AppCarouselProductTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: AppCarouselProductTriggerType? = null,
    val items: List<AppCarouselProductTriggerGroupItem>? = null
)
