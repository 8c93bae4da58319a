/*
 * Runs the second step of saving a loyalty card. It reads the card brand and card number from the
 * fragment arguments, takes the last name the user types, and asks SaveCardViewModel to save the
 * card. The result comes back through saveCardResult. A dismiss result opens the card activation
 * screen and finishes the activity, and an error shows a snackbar. A delayed runnable focuses the
 * last-name field and opens the keyboard, and onDestroyView removes it from that field's pending
 * callbacks.
 */
package com.tortevio.loyalty.ui.save.step.two

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.tortevio.loyalty.LoyaltyIds
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.databinding.SaveCardStepTwoBinding
import com.tortevio.loyalty.ui.activation.ActivationReason
import com.tortevio.loyalty.ui.save.data.CardBrand
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.data.UiState
import com.tortevio.ui.extensions.hideKeyboard
import com.tortevio.ui.extensions.observeWith
import com.tortevio.ui.extensions.showKeyboard
import com.tortevio.ui.transition.TransitionOptions
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel

class SaveCardStepTwoFragment : BaseFragment<SaveCardStepTwoBinding, ViewModel>(layout = LoyaltyLayouts.fragmentSaveCardStepTwo) {

    /**
     * Resolved on first access. A missing argument, or one that is not a CardBrand, throws
     * IllegalArgumentException, so the fragment must be opened with this argument.
     */
    private val loyaltyType: CardBrand by lazy {
        arguments?.get("TYPE_CARD_LOYALTY")
            ?.takeIf { it is CardBrand }
            ?.let { it as CardBrand }
            ?: throw java.lang.IllegalArgumentException("TYPE_CARD_LOYALTY")
    }

    /**
     * Same rule as loyaltyType: the CARD_NUMBER argument must be present and must be a String, or
     * the first access throws.
     */
    private val cardNumber: String by lazy {
        arguments?.get("CARD_NUMBER")
            ?.takeIf { it is String }
            ?.let { it as String }
            ?: throw java.lang.IllegalArgumentException("CARD_NUMBER")
    }

    private val viewModel: SaveCardViewModel by viewModel()

    override fun trackScreenView() {
        // The when has no else branch, so it must cover every CardBrand value, and any new brand
        // needs a screen name here.
        trackerManager.trackScreen(
            "LOYALTY", when (loyaltyType) {
                CardBrand.BELTALIX -> "LOYALTY_CONNEXION_BELTALIX_NAME"
                CardBrand.FINANCE -> "LOYALTY_CONNEXION_ONEYFINANCING_NAME"
                CardBrand.AUCHAN -> "LOYALTY_CONNEXION_ONEY_NAME"
            },
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.saveCardResult.observeWith(this) { result ->
            when (result) {
                is UiState.DismissResult -> {
                    // The activation screen receives the saved card, the LINK_CARD reason and the
                    // same brand that this step was opened with.
                    findNavController().navigate(
                        LoyaltyIds.cardActivationFragment,
                        Bundle().apply {
                            putParcelable("loyalty_card", result.data)
                            putString("need_activation_from", ActivationReason.LINK_CARD.name)
                            putSerializable("TYPE_CARD_LOYALTY", loyaltyType)
                        },
                        TransitionOptions.defaultOptions(),
                    )
                    // The hosting activity is finished right after the navigate call is issued.
                    activity?.finish()
                }
                is UiState.Error -> {
                    (result.error as? ErrorDetail)?.also { error ->
                        Snackbar.make(viewBinding.root, error.title, Snackbar.LENGTH_LONG)
                            .apply {
                                // An action button is added only when actionTitle is non-null and
                                // non-empty, and tapping it calls error.action only if that is
                                // set. Errors that are not ErrorDetail show nothing.
                                error.actionTitle
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.also { text ->
                                        setAction(text) { error.action?.invoke() }
                                    }
                            }
                            .show()
                    }
                }
            }
        }

        viewBinding.setOnSubmitClick {
            submit()
        }
        // Focus and the keyboard are requested 200 ms later, not immediately.
        runDelayed(focusRunnable, 200)
    }

    override fun onDestroyView() {
        // Drops a still-pending focus request so it cannot reach viewBinding after the view is
        // destroyed.
        viewBinding.editTextLastName.removeCallbacks(focusRunnable)
        super.onDestroyView()
    }

    private fun submit() {
        activity?.hideKeyboard()
        // The keyboard is hidden first. The name is taken as the field's current text through a
        // string template, and the card number comes from the arguments.
        viewModel.saveCard(
            "${viewBinding.editTextLastName.text}",
            cardNumber,
        )
    }

    /**
     * Although declared last, this is a property initialised when the fragment is constructed, so
     * it already exists when observeViewModel posts it.
     */
    private val focusRunnable = Runnable {
        viewBinding.editTextLastName.requestFocus()
        activity?.also {
            it.showKeyboard(viewBinding.editTextLastName)
        }
    }
}
