/*
 * Bundles the offer handlers for selecting with a quantity, choosing a store and switching stores.
 */
package app.product.detail

class OfferCallbacks(
    val onOfferSelected: (Offer, quantity: Int) -> Unit,
    val onChooseStore: (Offer) -> Unit,
    val onSwitchStore: (Offer) -> Unit
)
