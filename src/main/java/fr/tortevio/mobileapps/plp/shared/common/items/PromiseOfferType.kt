/*
 * Lists promise offer kinds for grocery, store and online channels, serialized by constant name.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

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
