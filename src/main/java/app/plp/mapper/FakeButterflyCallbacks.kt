/*
 * Handlers for fake butterfly items: cart-action tracking, deeplink button clicks, and being
 * viewed.
 */
package app.plp.mapper

import app.offer.CartAction

class FakeButterflyCallbacks(
    val onTrackClick: (action: CartAction, productState: FakeButterflyState) -> Unit,
    val onDeeplinkButtonClick: (FakeButterflyState) -> Unit,
    val onViewed: (FakeButterflyState) -> Unit,
)
