package com.tortevio.online.plp

import app.offer.ProductFlapState

/**
 * Callback that dispatches product actions to the view model.
 */
internal class RequestDispatcher(private val fragment: PLPFragment) : Function1<ProductFlapState, Unit> {

    /**
     * Each call builds a new loader, which requests permissions only if invoked.
     */
    override operator fun invoke(it: ProductFlapState) = fragment.viewModel.checkAvailability(it, AvailabilityLoader(fragment))

}
