/*
 * Serializable value describing a discount trigger group: thresholds, mix policy, trigger type and
 * its items.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that omits any key.
 */
@Serializable
data class AppWishlistTriggerGroup(
    val id: String? = null,
    val threshold: Int? = null,
    val quantityThreshold: Int? = null,
    val mixPolicy: String? = null,
    val target: Boolean = false,
    val triggerType: AppWishlistTriggerType? = null,
    val items: List<AppWishlistTriggerGroupItem>? = null
)
