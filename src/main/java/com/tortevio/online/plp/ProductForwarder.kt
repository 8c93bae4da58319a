package com.tortevio.online.plp

import app.offer.BffProductState

/**
 * Callback that handles processing of a value submitted by a caller.
 */
internal class ProductForwarder(private val fragment: PLPFragment) : Function1<BffProductState, Unit> {

    /**
     * Passes the product state unchanged to the view model's selectProduct.
     */
    override operator fun invoke(it: BffProductState) = fragment.viewModel.selectProduct(it)

}
