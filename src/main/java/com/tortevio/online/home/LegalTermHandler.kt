/*
 * Routes a tapped legal term by its action: OneTrust shows consent through the view model with the
 * host activity, WebView opens its URL in browser tabs, and any other action does nothing.
 */
package com.tortevio.online.home

import app.home.store.LegalTermUi
import app.util.toAppCompatActivity
import com.tortevio.core.deeplink.DeeplinkResult

private class LegalTermHandler(private val fragment: HomePageFragment) :
    Function1<LegalTermUi, Unit> {
    override fun invoke(legalTerm: LegalTermUi) {
        when (val action = legalTerm.action) {
            is DeeplinkResult.OneTrust -> fragment.viewModel.showConsent(fragment.requireActivity().toAppCompatActivity())
            is DeeplinkResult.WebView -> fragment.browserTabs.openUrl(fragment.context, action.url)
            else -> Unit
        }
    }
}
