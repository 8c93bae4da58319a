/*
 * Sends a cart action and the product's UI form to updateCart.
 */
package com.tortevio.online.plp

import app.offer.BffProductState
import app.offer.CartAction
import com.tortevio.design.state.toProductUi

/**
 * Callback that processes an incoming event from the host.
 */
internal class ProductUpdater(private val fragment: PLPFragment) : kotlin.jvm.functions.Function2<CartAction, BffProductState, kotlin.Unit> {

    /**
     * Null and true fill the positions that IndexedStateUpdater's two-argument call leaves out.
     */
    override operator fun invoke(type: CartAction, state: BffProductState) = fragment.viewModel.updateCart(
        type,
        state.toProductUi(),
        null,
        true
    )
}
