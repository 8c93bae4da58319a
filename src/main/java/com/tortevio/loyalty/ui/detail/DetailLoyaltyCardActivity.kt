/*
 * Hosts the loyalty card detail screens in a navigation graph that starts from the intent extras.
 * The toolbar title follows each destination's label, and back presses move up through the graph
 * before leaving the activity.
 */
package com.tortevio.loyalty.ui.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import com.tortevio.loyalty.LoyaltyIds
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.LoyaltyNavigation
import com.tortevio.loyalty.databinding.ActivityDetailLoyaltyCardBinding
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.outline.OutlineClipProvider

class DetailLoyaltyCardActivity :
    BaseActivity<ActivityDetailLoyaltyCardBinding, ViewModel>(LoyaltyLayouts.activityDetailLoyaltyCard) {

    override fun initViews() {
        binding.cardContainer.outlineProvider = OutlineClipProvider()
        // The intent extras become the start destination's arguments, so whatever the launcher put
        // there reaches the first screen.
        getNavController().setGraph(LoyaltyNavigation.detailLoyaltyCard, intent.extras)
        val onBackClick = View.OnClickListener {
            onBackPressed()
        }
        getNavController().addOnDestinationChangedListener { navController, navDestination, bundle ->
            onDestinationChanged(navController, navDestination, bundle)
        }
        binding.backClickListener = onBackClick
    }

    private fun onDestinationChanged(
        controller: NavController, destination: NavDestination, argument: Bundle?
    ) {
        // A destination without a label leaves the title empty.
        binding.titleText.text = destination.label
    }

    companion object

    override fun onBackPressed() {
        // With no previous entry the start destination is showing, so back falls through to the
        // default behaviour and closes the activity.
        if (getNavController().previousBackStackEntry != null) {
            getNavController().navigateUp()
        } else {
            super.onBackPressed()
        }
    }

    private fun getNavController(): NavController {
        return Navigation.findNavController(this, LoyaltyIds.mainNavigation)
    }
}
