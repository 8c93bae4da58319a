/*
 * Reports a banner see-more click to the home view model when invoked.
 */
package com.tortevio.online.home

private class PublishBannersAction(private val fragment: HomePageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.onBannerSeeMoreClicked()
    }
}
