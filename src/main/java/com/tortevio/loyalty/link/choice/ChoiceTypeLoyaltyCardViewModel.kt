/*
 * Reports the card-type choice page when the base class asks it to track the page. It uses both
 * the injected analytics manager and the static screen tracker.
 */
package com.tortevio.loyalty.link.choice

import app.analytics2.AnalyticsManager
import com.tortevio.core.viewmodel.BaseViewModel
import javax.inject.Inject

class ChoiceTypeLoyaltyCardViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    override fun onTrackPage() {
        analyticsManager.trackPageWithParams(
            "LOYALTY",
            "LOYALTY_CONNEXION",
        )

        AnalyticsManager.ScreenTracker.trackScreen("LOYALTY/LOYALTY_CONNEXION")
    }
}
