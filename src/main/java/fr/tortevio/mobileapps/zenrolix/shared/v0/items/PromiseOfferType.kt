/*
 * Lists offer kinds in grocery, store and online families, which kotlinx serialization writes by
 * constant name.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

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
