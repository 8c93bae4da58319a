/*
 * Serializable set of promise offer kinds for grocery, store and online; kotlinx encodes each
 * constant by name, so renaming one changes the wire format.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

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
