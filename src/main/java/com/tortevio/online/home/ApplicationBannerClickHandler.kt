/*
 * Forwards each tapped application banner component to the home fragment's view model as a banner
 * deal click, reading viewModel afresh on every call.
 */
package com.tortevio.online.home

import com.tortevio.online.home.state.BottomBannerUi

private class ApplicationBannerClickHandler(private val fragment: HomePageFragment) :
    Function1<BottomBannerUi.ApplicationBannerComponent, Unit> {
    override fun invoke(it: BottomBannerUi.ApplicationBannerComponent) {
        fragment.viewModel.onBannerDealClicked(it)
    }
}
