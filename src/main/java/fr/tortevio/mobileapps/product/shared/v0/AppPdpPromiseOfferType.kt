/*
 * Enum of promise offer types in grocery, store and online groups, serialized by constant name.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Renaming a constant changes its serialized name, so existing payloads would fail to decode.
 */
@Serializable
enum class AppPdpPromiseOfferType {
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
