/*
 * Hosts the loyalty card creation flow in a navigation host. It picks the start destination from
 * the launch intent: an unobscured card, an obscured card whose type is read from its number, a
 * new-card flag, or a default. The intent extras become the graph's start arguments. A destination
 * listener keeps the header title and step background in sync and switches the nav host's top
 * constraint. Closing pops one screen, or finishes the activity when nothing is left to pop.
 */
package com.tortevio.loyalty.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.loyalty.LoyaltyDestinations
import com.tortevio.loyalty.LoyaltyDrawables
import com.tortevio.loyalty.LoyaltyIds
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.LoyaltyStrings
import com.tortevio.loyalty.databinding.LoyaltyCreateCardBinding
import com.tortevio.loyalty.ui.save.data.TypeCardLoyalty
import com.tortevio.ui.base.BaseActivity

class LoyaltyCreateCardActivity
    : BaseActivity<LoyaltyCreateCardBinding, ViewModel>(LoyaltyLayouts.createCardLayout) {

    // This is null when the extra is missing or holds anything other than a LoyaltyCard, and it is
    // computed once, on first access.
    private val loyaltyCard: LoyaltyCard? by lazy {
        val data = intent?.extras?.get("loyalty_card")
        if (data !is LoyaltyCard) {
            null
        } else {
            data
        }
    }

    private val navController: NavController
        get() = findNavController(LoyaltyIds.navHost)

    // Puts the nav host back below the header, undoing the top pin applied for a BELTALIX card on
    // step one.
    private fun applyConstraintSet() {
        val set = ConstraintSet()
        set.clone(binding.container)
        set.connect(LoyaltyIds.navHost, ConstraintSet.TOP, LoyaltyIds.headerId, ConstraintSet.BOTTOM)
        set.applyTo(binding.container)
    }

    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        binding.titleText.text = destination.label
        if (destination.label.isNullOrEmpty()) {
            binding.stepView.background = null
        } else {
            binding.stepView.background =
                ContextCompat.getDrawable(this, LoyaltyDrawables.stepBackground)
            // The label is compared case-sensitively with the step one title, and only that step
            // reads the card type from the destination arguments.
            if (destination.label.toString().equals(getString(LoyaltyStrings.saveCardStepOneTitle), false)) {
                val id = arguments?.getSerializable("TYPE_CARD_LOYALTY") as TypeCardLoyalty
                // A BELTALIX card on the first step pins the nav host to the top of the parent
                if (id === TypeCardLoyalty.BELTALIX) {
                    val set = ConstraintSet()
                    set.clone(binding.container)
                    set.connect(LoyaltyIds.navHost, ConstraintSet.TOP, 0, ConstraintSet.TOP)
                    set.applyTo(binding.container)
                }
                // Returning here skips applyConstraintSet, so step one keeps its current top
                // constraint: the pin for BELTALIX, otherwise whatever an earlier destination
                // left.
                return
            }
        }
        applyConstraintSet()
    }

    private fun onCloseClicked(view: View) {
        // popBackStack returns false when there is nothing to pop, so the activity finishes only
        // from the start destination.
        if (!navController.popBackStack() && navController.previousBackStackEntry == null) {
            finish()
        }
    }

    override fun setupViews() {
        val navController = navController
        val defaultDestination: Int
        // An unobscured card opens the saved-card screen. An obscured card goes to the
        // scanned-card screen after its type is resolved.
        if (loyaltyCard != null && loyaltyCard?.isObscured == false) {
            defaultDestination = LoyaltyDestinations.savedCard
        } else if (loyaltyCard != null) {
            // The first three digits of the card number identify its type
            val type = loyaltyCard!!.cardNumber!!.substring(0, 3)
            val typeCard = if (type == TypeCardLoyalty.FINANCE.label()) {
                TypeCardLoyalty.FINANCE
            } else if (type == TypeCardLoyalty.AUCHAN.label()) {
                TypeCardLoyalty.AUCHAN
            } else {
                // Any prefix matching neither FINANCE nor AUCHAN is treated as BELTALIX.
                TypeCardLoyalty.BELTALIX
            }
            // The type is added before setGraph, so the start destination receives
            // TYPE_CARD_LOYALTY among its arguments.
            intent.putExtra("TYPE_CARD_LOYALTY", typeCard)
            defaultDestination = LoyaltyDestinations.scannedCard
        } else if (intent.getBooleanExtra(getString(LoyaltyStrings.extraNewCard), false)) {
            defaultDestination = LoyaltyDestinations.newCard
        } else {
            defaultDestination = LoyaltyDestinations.defaultDestination
        }
        navController.setGraph(defaultDestination, intent.extras)
        // The navigation library calls a newly added listener at once with the current
        // destination, so the title and constraints are also set for the start screen.
        navController.addOnDestinationChangedListener(::onDestinationChanged)
        binding.setOnCloseClickListener(::onCloseClicked)
    }
}
