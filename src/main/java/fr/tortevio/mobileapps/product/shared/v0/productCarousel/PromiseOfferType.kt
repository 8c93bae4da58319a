/*
 * Serializable fulfillment offer kinds, written to and read from JSON by constant name and grouped
 * under GROCERY, STORE and ONLINE prefixes.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

/**
 * Type de fulfillment
 */

@Serializable
enum class PromiseOfferType {
    GROCERY_NO_CONTEXT,
    GROCERY,
    STORE_PICK_UP,
    STORE_SELF,
    STORE_NOT_AVAILABLE,
    STORE_NO_CONTEXT,
    ONLINE_DAY,
    ONLINE_WEEK,
    ONLINE_NO,
}
