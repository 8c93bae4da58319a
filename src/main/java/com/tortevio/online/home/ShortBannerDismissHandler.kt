/*
 * Reports the dismissed short banner id to the view model, then hides the short banner view right
 * away.
 */
package com.tortevio.online.home

import app.ui.extensions.setVisible

private class ShortBannerDismissHandler(private val fragment: HomePageFragment) : Function1<String, Unit> {
    override fun invoke(id: String) {
        fragment.viewModel.onShortBannerDismissed(id)
        fragment.viewBinding.shortBanner.setVisible(false)
    }
}
