/*
 * Applies a cart action to the product inside a fake-butterfly state, passing its dimensions along
 * to updateCart.
 */
package com.tortevio.online.plp

import app.offer.CartAction
import app.plp.mapper.FakeButterflyState
import com.tortevio.design.state.toProductUi

/**
 * Callback that processes an incoming event from the host.
 */
internal class StateUpdater(private val fragment: PLPFragment) : kotlin.jvm.functions.Function2<CartAction, FakeButterflyState, kotlin.Unit> {

    override operator fun invoke(type: CartAction, state: FakeButterflyState) {
        // Without a product the action is dropped and updateCart is not called.
        if(state.product == null) return
        return fragment.viewModel.updateCart(type = type, product = state.product.toProductUi(), dimensions = state.dimensions)
    }
}
