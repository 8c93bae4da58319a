package com.tortevio.online.plp

import app.offer.UpdateQuantity

/**
 * Callback that processes an incoming event from the host.
 *
 */
internal class BasketEventHandler(private val fragment: PLPFragment) : kotlin.jvm.functions.Function1<UpdateQuantity, Unit> {

    /**
     * Forwards the quantity update alone, without a product, unlike BasketChangeTracker.
     */
    override operator fun invoke(it: UpdateQuantity) = fragment.viewModel.onBasketEvent(it)

}
