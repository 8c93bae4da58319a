/*
 * Single handler that receives a cart action with the product state it concerns.
 */
package app.plp.mapper

import app.offer.BffProductState
import app.offer.CartAction

class TrackClickCallbacks(val onTrackClick: (action: CartAction, productState: BffProductState) -> Unit)
