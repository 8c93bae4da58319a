/*
 * Passes each deeplink result to the fragment's deep-link view model for dispatch, reading it
 * afresh on every call.
 */
package com.tortevio.online.home

import com.tortevio.core.deeplink.DeeplinkResult

private class DeeplinkHandler(private val fragment: HomePageFragment) : Function1<DeeplinkResult, Unit> {
    override fun invoke(deeplink: DeeplinkResult) {
        fragment.deepLinkViewModel.dispatchResult(deeplink)
    }
}
