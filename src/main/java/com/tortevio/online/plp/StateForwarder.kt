package com.tortevio.online.plp

import app.plp.mapper.FakeButterflyState

/**
 * Callback that handles processing of a value submitted by a caller.
 *
 */
internal class StateForwarder(private val fragment: PLPFragment) : Function1<FakeButterflyState, Unit> {

    /**
     * Hands the whole state to the view model unchanged.
     */
    override operator fun invoke(it: FakeButterflyState) = fragment.viewModel.applyFakeButterfly(it)

}
