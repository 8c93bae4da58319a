package com.tortevio.online.plp

import app.offer.BffProductState

/**
 * Callback that handles processing of a value submitted by a caller.
 *
 */
internal class ProductChangeHandler(private val fragment: PLPFragment) : Function1<BffProductState, Unit> {

    /**
     * Passes the product state unchanged to onProductChanged.
     */
    override operator fun invoke(it: BffProductState) = fragment.viewModel.onProductChanged(it)

}
