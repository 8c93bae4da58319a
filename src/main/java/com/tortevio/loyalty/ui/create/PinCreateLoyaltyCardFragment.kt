/*
 * Handles PIN entry for creating a loyalty card by sending the typed PIN to its own view model and
 * reacting to the states that view model emits. A loading state shows an indefinite snackbar. An
 * error opens a dialog with an optional retry button. A result opens a confirmation dialog whose
 * positive button closes the activity. The current dialog and snackbar are kept in fields so later
 * states and view teardown can dismiss them.
 */
package com.tortevio.loyalty.ui.create

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.LoyaltyStrings
import com.tortevio.loyalty.databinding.FragmentPinCreateLoyaltyCardBinding
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.data.UiState
import com.tortevio.ui.extensions.hideKeyboard
import com.tortevio.ui.extensions.observe
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel

class PinCreateLoyaltyCardFragment :
    BaseFragment<FragmentPinCreateLoyaltyCardBinding, ViewModel>(LoyaltyLayouts.fragmentPinCreateLoyaltyCard) {

    /**
     * Injected separately because the base class is typed with a plain ViewModel; all creation
     * logic goes through this instance.
     */
    private val pinViewModel: PinCreateLoyaltyCardViewModel by viewModel()

    private var snackbar: Snackbar? = null
    private var dialog: AlertDialog? = null

    override fun onViewReady() {
        super.onViewReady()
        // Starts with the form enabled until the first state arrives.
        binding.loading = false
        pinViewModel.result.observe(this) { state ->
            when (state) {
                is UiState.ErrorState -> {
                    setFragmentLoading(false)
                    val error = state.error
                    val builder = AlertDialog.Builder(requireActivity())
                        .setTitle(error.title)
                    // The retry button is added only when the error gives a label, and a missing
                    // retry callback makes it just close the dialog.
                    error.positiveLabel?.let { label ->
                        builder.setPositiveButton(label) { _, _ ->
                            error.onRetry?.invoke()
                        }
                    }
                    // Kept in the field so onDestroyView can dismiss it if the view goes away
                    // while it is open.
                    dialog = builder.setNegativeButton(LoyaltyStrings.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
                }
                is UiState.LoadingState -> setFragmentLoading(true)
                is UiState.Result -> {
                    setFragmentLoading(false)
                    snackbar?.dismiss()
                    val positiveLabel = getString(LoyaltyStrings.closeCardCreation)
                    dialog = AlertDialog.Builder(requireActivity())
                        .setTitle(getString(LoyaltyStrings.cardCreatedTitle))
                        .setMessage(getString(LoyaltyStrings.cardCreatedMessage))
                        .setPositiveButton(positiveLabel) { dialog, _ ->
                            dialog.dismiss()
                            // Finishing the host activity ends the whole creation flow, not just
                            // this screen.
                            activity?.finish()
                        }
                        .setNegativeButton(LoyaltyStrings.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                    analyticsTracker.trackEvent("LOYALTY", "LOYALTY_CREATION_VALIDATION")
                }
            }
        }
        binding.submitClickListener = View.OnClickListener { onSubmitClick() }
    }

    override fun onDestroyView() {
        activity?.hideKeyboard()
        // Dismissed before the view is destroyed so an open dialog does not stay on screen for a
        // view that no longer exists.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Always hides the keyboard and dismisses the current snackbar first, so at most one progress
     * snackbar is shown. Only a true value creates a new one, so false just clears it.
     */
    private fun setFragmentLoading(loading: Boolean) {
        activity?.hideKeyboard()
        snackbar?.dismiss()
        binding.loading = loading
        if (loading) {
            snackbar = Snackbar.make(
                requireView(),
                getString(LoyaltyStrings.cardCreationInProgress),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar?.show()
        }
    }

    private fun onSubmitClick() {
        // The raw text is passed on unchecked, and an empty field sends an empty string.
        pinViewModel.submitPin(binding.pinInput.text.toString())
    }

    override fun trackScreen() {
        analyticsTracker.trackEvent("LOYALTY", "LOYALTY_CREATION_CODE")
    }
}
