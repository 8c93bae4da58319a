/*
 * Turns a cart action on a product into an updateCart call, converting the state with toProductUi.
 */
package com.tortevio.online.plp

import app.offer.BffProductState
import app.offer.CartAction
import com.tortevio.design.state.toProductUi

/**
 * Callback that processes an incoming event from the host.
 */
internal class IndexedStateUpdater(private val fragment: PLPFragment) : Function3<CartAction, BffProductState, Int, Unit> {

    override operator fun invoke(type: CartAction, state: BffProductState, index: Int) {
        // Relies on updateCart's defaults for any further parameters.
        return fragment.viewModel.updateCart(type, state.toProductUi())
    }
}
