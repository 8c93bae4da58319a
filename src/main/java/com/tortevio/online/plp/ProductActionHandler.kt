package com.tortevio.online.plp

import app.offer.BffProductState

/**
 * Callback that processes a product action event from the host.
 *
 */
internal class ProductActionHandler(private val fragment: PLPFragment) : kotlin.jvm.functions.Function1<BffProductState, Unit> {


    override operator fun invoke(it: BffProductState) = fragment.viewModel.onProductAction(it)

}
