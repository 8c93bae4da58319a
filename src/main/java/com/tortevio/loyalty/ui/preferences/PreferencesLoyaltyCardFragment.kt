/*
 * Shows two notification switches for a loyalty card taken from the fragment arguments. The card
 * is passed as a parameter to a state-saving view model, which publishes preference states. Each
 * switch change sends the pair of switch values back to it. Switch listeners are attached only
 * while a loaded result is shown.
 */
package com.tortevio.loyalty.ui.preferences

import android.widget.CompoundButton
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.databinding.FragmentPreferencesLoyaltyCardBinding
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.data.UiState
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class PreferencesLoyaltyCardFragment :
    BaseFragment<FragmentPreferencesLoyaltyCardBinding, PreferencesLoyaltyCardViewModel>(LoyaltyLayouts.fragmentPreferencesLoyaltyCard) {

    // Card passed in the fragment arguments; missing or wrong type fails with the key as message
    private val loyaltyCard: LoyaltyCard by lazy {
        // Resolved lazily, on first access, which happens when the view model is created.
        val value = arguments?.get(LOYALTY_CARD_ARG)
        requireNotNull(value as? LoyaltyCard) { LOYALTY_CARD_ARG }
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel.preferencesLiveData.observe(this) { result ->
            binding.preferences = result.data
            if (result is UiState.Result) {
                binding.preferences = result.value
                // Listeners are set only for a loaded result, so switches changed by binding or
                // during other states do not send updates.
                binding.firstSwitchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    onFirstSwitchChange(buttonView, isChecked)
                }
                binding.secondSwitchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    onSecondSwitchChange(buttonView, isChecked)
                }
            } else {
                binding.firstSwitchListener = null
                binding.secondSwitchListener = null
            }
        }
    }

    private fun onFirstSwitchChange(
        switchView: CompoundButton,
        isChecked: Boolean
    ) {
        // Both values are always sent together, so the other switch's current state is read from
        // the view.
        viewModel.setPreferences(
            isChecked,
            binding.secondSwitch.isChecked
        )
    }

    private fun onSecondSwitchChange(
        switchView: CompoundButton,
        isChecked: Boolean
    ) {
        viewModel.setPreferences(
            binding.firstSwitch.isChecked,
            isChecked
        )
    }

    companion object {
        private const val LOYALTY_CARD_ARG = "loyalty_card"
    }

    /**
     * Creating the view model reads loyaltyCard, which throws if the argument is missing or not a
     * LoyaltyCard.
     */
    override val viewModel: PreferencesLoyaltyCardViewModel by stateViewModel { parametersOf(loyaltyCard) }
}
