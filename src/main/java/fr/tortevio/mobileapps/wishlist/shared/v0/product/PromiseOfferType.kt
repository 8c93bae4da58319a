/*
 * Lists the promise offer kinds in grocery, store and online groups; kotlinx serialization writes
 * each one by its constant name.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable
enum class PromiseOfferType {
	GROCERY_NO_CONTEXT,

	GROCERY,

	STORE_PICK_UP,

	STORE_SELF,

	STORE_NO_CONTEXT,

	STORE_NOT_AVAILABLE,

	ONLINE_DAY,

	ONLINE_WEEK,

	ONLINE_NO,
}
