package com.tortevio.online.plp

import app.offer.BffProductState

/**
 * Callback that processes a product select event from the host.
 *
 */
internal class ProductSelectHandler(private val fragment: PLPFragment) : kotlin.jvm.functions.Function1<BffProductState, Unit> {


    /**
     * Calls onProductSelected, not the selectProduct used by ProductForwarder.
     */
    override operator fun invoke(it: BffProductState) = fragment.viewModel.onProductClick(it)

}
