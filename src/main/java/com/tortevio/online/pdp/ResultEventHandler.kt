/*
 * Passes each cart action straight to the wrapped handler, unchanged.
 */
package com.tortevio.online.pdp

import app.offer.CartAction

class ResultEventHandler(private val handler: (CartAction) -> Unit) : (CartAction) -> Unit {

    override operator fun invoke(action: CartAction) = handler(action)
}
