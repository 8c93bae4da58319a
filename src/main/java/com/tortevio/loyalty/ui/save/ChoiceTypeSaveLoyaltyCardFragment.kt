/*
 * Shows three card-brand choices after hiding the keyboard, and each tap opens the first save step
 * with the chosen CardBrand passed under "TYPE_CARD_LOYALTY". No state is kept; each click goes
 * straight to one shared navigation helper.
 */
package com.tortevio.loyalty.ui.save

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.tortevio.loyalty.R
import com.tortevio.loyalty.databinding.SaveChoiceTypeLoyaltyCardFragmentBinding
import com.tortevio.loyalty.ui.save.data.CardBrand
import com.tortevio.ui.base.BaseFragment
import app.ui.extensions3.hideKeyboard
import com.tortevio.ui.transition.buildTransitionOptions

class ChoiceTypeSaveLoyaltyCardFragment :
    BaseFragment<SaveChoiceTypeLoyaltyCardFragmentBinding, ViewModel>(R.layout.save_choice_type_loyalty_card_fragment) {

    override fun onInitDataBinding() {
        super.onInitDataBinding()
        activity?.hideKeyboard()

        binding.setOnBeltalixClick { navigateWithCardType(CardBrand.BELTALIX) }
        binding.setOnFinanceClick { navigateWithCardType(CardBrand.FINANCE) }
        binding.setOnAuchanClick { navigateWithCardType(CardBrand.AUCHAN) }
    }

    override fun trackScreen() {
        analyticsTracker.trackEvent("LOYALTY", "LOYALTY_CONNEXION")
    }

    private fun navigateWithCardType(typeCal: CardBrand) {
        // Navigates only when the current destination has this action. A second tap that lands
        // after navigation has already left this screen is then ignored instead of failing in the
        // navigation controller.
        if (findNavController().currentDestination?.getAction(R.id.action_to_save_card_step_one) != null) {
            findNavController().navigate(
                R.id.action_to_save_card_step_one,
                Bundle().apply {
                    // The key must match the one SaveCardStepOneFragment reads, since that screen
                    // throws when the brand is absent.
                    putSerializable("TYPE_CARD_LOYALTY", typeCal)
                },
                buildTransitionOptions(),
            )
        }
    }

    companion object
}
