/*
 * Serializable set of offer kinds, grouped into grocery, store and online contexts.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
enum class PromiseOfferType {
    GROCERY_NO_CONTEXT, GROCERY,
    STORE_PICK_UP, STORE_SELF, STORE_NOT_AVAILABLE,
    STORE_NO_CONTEXT, ONLINE_DAY, ONLINE_WEEK,
    ONLINE_NO
}
