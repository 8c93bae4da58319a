/*
 * Serializable promise offer kinds, spanning grocery, store and online cases, including no-context
 * and unavailable variants.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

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
    ONLINE_NO
}
