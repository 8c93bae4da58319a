/*
 * Shows the onboarding screen for creating a loyalty card. When the view is ready, a click
 * listener is bound through data binding, and a click moves the navigation controller to the
 * creation destination. Showing the screen reports one analytics event.
 */
package com.tortevio.loyalty.ui.create

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.tortevio.loyalty.LoyaltyIds
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.databinding.FragmentOnBoardingCreateLoyaltyCardBinding
import com.tortevio.ui.base.BaseFragment

class OnBoardingCreateLoyaltyCardFragment :
    BaseFragment<FragmentOnBoardingCreateLoyaltyCardBinding, ViewModel>(LoyaltyLayouts.fragmentOnBoardingCreateLoyaltyCard) {

    override fun onViewReady() {
        super.onViewReady()
        binding.createClickListener = View.OnClickListener { onCreateClick() }
    }

    private fun onCreateClick() {
        navigateToCreation()
    }

    private fun navigateToCreation() {
        findNavController().apply {
            val action = LoyaltyIds.createLoyaltyCardAction
            // Only navigate when the action is reachable from the current destination
            if (currentDestination?.getAction(action) != null) {
                navigate(action)
            }
        }
    }

    override fun trackScreen() {
        analyticsTracker.trackEvent("LOYALTY", "LOYALTY_CREATION")
    }
}
