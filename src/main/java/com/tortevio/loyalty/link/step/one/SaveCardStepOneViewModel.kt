/*
 * Reports the page view for the first card-linking step: it reads the loyalty card type from the
 * navigation arguments kept in the SavedStateHandle and sends an analytics event chosen for that
 * type.
 */
package com.tortevio.loyalty.link.step.one

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle

import app.analytics2.AnalyticsManager
import app.livedata.SaveCardStepOneFragmentArgs

import com.tortevio.android.loyalty.model.TypeCardLoyalty
import com.tortevio.core.viewmodel.BaseViewModel

/**
 * ViewModel des écrans d'entrée de carte (SaveCardStepOneViewModel).
 */
class SaveCardStepOneViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val args = SaveCardStepOneFragmentArgs.fromSavedStateHandle(savedStateHandle)

    override fun onTrackPage() {
        super.onTrackPage()
        // The when is used as an expression, so it must cover every card type, and a new type
        // needs its own event name here.
        val eventName = when (args.loyaltyCardType) {
            TypeCardLoyalty.BELTALIX -> "LOYALTY_CONNEXION_BELTALIX"
            TypeCardLoyalty.FINANCE -> "LOYALTY_CONNEXION_ONEYFINANCING"
            TypeCardLoyalty.AUCHAN -> "LOYALTY_CONNEXION_ONEY"
        }
        analyticsManager.trackPageWithParams("LOYALTY", eventName)
    }
}
