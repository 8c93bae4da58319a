/*
 * Hosts the card activation flow in a navigation graph and keeps the toolbar title set to the
 * label of the current destination. The graph's start destination receives the launching intent's
 * extras as its arguments. The toolbar back button and system back both go through the nav
 * controller, so inner screens are popped before the activity itself closes.
 */
package com.tortevio.loyalty.ui.activation

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.tortevio.loyalty.LoyaltyIds
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.LoyaltyNavGraphs
import com.tortevio.loyalty.databinding.CardActivationBinding
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.outline.OutlineClipProvider

class CardActivationActivity : BaseActivity<CardActivationBinding, ViewModel>(
    LoyaltyLayouts.ACTIVITY_CARD_ACTIVATION
) {

    companion object {

    }

    /**
     * Looked up on each access rather than cached, so it can only be used once the layout holding
     * the nav host has been inflated.
     */
    private val navController: NavController
        get() = findNavController(LoyaltyIds.NAV_HOST_FRAGMENT)

    override fun setupViews() {
        viewBinding.cardView.outlineProvider = OutlineClipProvider()

        val navController: NavController = navController
        // Passing intent.extras makes whatever the caller put in the intent the start
        // destination's arguments.
        navController.setGraph(LoyaltyNavGraphs.ACTIVATION, intent.extras)
        navController.addOnDestinationChangedListener {
                _, destination, _ ->
            onDestinationChanged(destination)
        }

        viewBinding.setOnBackClickListener { onBackButtonClicked() }
    }

    private fun onDestinationChanged(destination: NavDestination) {
        viewBinding.toolbarTitle.text = destination.label
    }

    private fun onBackButtonClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        val controller = navController
        // A previous entry exists only while a screen beyond the start destination is showing, so
        // back returns to that screen; on the start screen the default activity back handling runs
        // instead.
        if (controller.previousBackStackEntry != null) {
            controller.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

}
