package com.tortevio.online.plp

import app.offer.BffProductState

/**
 * Callback that handles processing of a value submitted by a caller.
 *
 */
internal class ProductUpdateHandler(private val fragment: PLPFragment) : kotlin.jvm.functions.Function1<BffProductState, Unit> {


    /**
     * Passes the product state unchanged to updateProductState.
     */
    override operator fun invoke(it: BffProductState) = fragment.viewModel.updateProductState(it)

}
