package com.tortevio.online.plp

import app.plp.mapper.FakeButterflyState

/**
 * Callback that handles processing of a value submitted by a caller.
 *
 */
internal class DeeplinkHandler(private val fragment: PLPFragment) : Function1<FakeButterflyState, Unit> {

    override operator fun invoke(it: FakeButterflyState) {
        // A state without a deep link is ignored, and nothing is forwarded.
        it.deepLink?.let { dl -> fragment.deepLinkViewModel.dispatchResult(dl) }
    }

}
