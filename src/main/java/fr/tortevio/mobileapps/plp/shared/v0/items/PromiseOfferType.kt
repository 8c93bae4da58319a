/*
 * Nine serializable offer kinds named by grocery, store or online channel; with no custom serial
 * names, each encodes as its enum name.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.Serializable

@Serializable
public enum class PromiseOfferType {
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
