/*
 * Reports each tapped merch banner to the home fragment's view model as a merch click.
 */
package com.tortevio.online.home

import com.tortevio.online.home.state.BottomBannerUi

private class MerchBannerClickHandler(private val fragment: HomePageFragment) :
    Function1<BottomBannerUi.MerchComponent, Unit> {
    override fun invoke(it: BottomBannerUi.MerchComponent) {
        fragment.viewModel.onBannerMerchClicked(it)
    }
}
