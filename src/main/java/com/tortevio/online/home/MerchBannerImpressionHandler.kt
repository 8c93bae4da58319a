/*
 * Forwards each merch banner impression to the home view model; clicks on the same component go
 * through a separate handler.
 */
package com.tortevio.online.home

import com.tortevio.online.home.state.BottomBannerUi

// -- Merch banner impression
private class MerchBannerImpressionHandler(private val fragment: HomePageFragment) :
    Function1<BottomBannerUi.MerchComponent, Unit> {
    override fun invoke(it: BottomBannerUi.MerchComponent) {
        fragment.viewModel.onBannerImpression(it)
    }
}
