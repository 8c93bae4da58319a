/*
 * Builds the payment recap screen and sends its buttons to checkout, pre-cashing, card connection
 * or back navigation. Each onResume rebuilds the item state from the view model's cart and
 * session, sets the click listeners and subscribes to the view model's event streams. onPause
 * unsubscribes, so each resume holds one set of observers. Pre-cashing and checkout-URL events
 * move on through the nav controller, payment results become dialogs, and a session switch
 * refreshes the item state.
 */
package com.tortevio.scan2go.payment

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.error4.GenericErrorDialog
import app.ui.extensions3.observeEvents
import app.util.buildConfirmDialog
import app.util.buildOkDialog
import app.util.buildOptionalCancelDialog
import app.util.navigateSafely
import com.tortevio.scan2go.S2GFragmentBase as BaseFragment
import checkout.model.ProductItemModel
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.core.NavDestinations
import navigation.NavigationAction
import app.plp.ids.StringIds
import com.tortevio.scan2go.databinding.FragmentRecapPaymentS2gBinding

class RecapPaymentS2GFragment : BaseFragment() {
    /**
     * The delegate inflates the binding once and keeps it until the view lifecycle is destroyed.
     */
    override val viewBinding: FragmentRecapPaymentS2gBinding by ViewBindingDelegate(this)

    override val viewModel: RecapPaymentS2GViewModel by viewModels()

    /**
     * Scoped to the activity, so hiding acts on the activity-wide toolbar state rather than a copy
     * local to this fragment.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as owner keeps the callback active only while the fragment is
        // started, and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            this@RecapPaymentS2GFragment.findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        toolbarViewModel.hideToolbar()

        // Rebuilt on every resume, so the view shows the cart and loyalty-card link as they stand
        // at that moment.
        viewBinding.itemState = ProductItemModel(viewModel.cart, viewModel.session.isLinkWithLoyaltyCard)

        viewModel.trackCartImpression()

        viewBinding.setIncrementClickListener {
            // In this session mode checkout opens at once. Otherwise the dialog asks first: the
            // positive button loads the checkout URL and the negative button starts pre-cashing
            // instead.
            if (viewModel.session.isAuchanMinuteMode) {
                viewModel.loadCheckoutUrl()
            } else {
                // Show confirm popup
                requireContext().buildConfirmDialog(
                    title = "",
                    message = getString(StringIds.confirmDialogMessage),
                    getString(StringIds.confirmDialogPositiveButton),
                    getString(StringIds.confirmDialogNegativeButton),
                    actionPositive = {
                        viewModel.loadCheckoutUrl()
                    },
                    actionNegative = {
                        viewModel.preCashing()
                    }
                ).show()
            }
        }

        viewBinding.setRemoveClickListener {
            // Goes through the back dispatcher, so the callback registered in onCreate runs and
            // navigates up.
            activity?.onBackPressed()
        }

        viewBinding.setQuantityClickListener {
            viewModel.trackConnectCardClick()
            // Navigates only when the current destination defines the action.
            // NavController.navigate throws for an action it cannot resolve, for example after a
            // second tap once navigation has already left this screen.
            NavDestinations.connectCardAction.let { actionId ->
                this@RecapPaymentS2GFragment.findNavController().currentDestination
                    ?.getAction(actionId)
                    ?.let {
                        this@RecapPaymentS2GFragment.findNavController()
                            .navigate(actionId)
                    }
            }
        }

        viewBinding.setBackClickListener {
            this@RecapPaymentS2GFragment.findNavController()
                .navigateUp()
        }

        viewModel.preCashingDone.observeEvents(this) {
            // Same guard as the connect-card action, so a late event after leaving this
            // destination is ignored.
            NavDestinations.preCashingAction.let { actionId ->
                this@RecapPaymentS2GFragment.findNavController().currentDestination
                    ?.getAction(actionId)
                    ?.let {
                        this@RecapPaymentS2GFragment.findNavController()
                            .navigate(actionId)
                    }
            }
        }

        viewModel.checkoutUrl.observeEvents(this) { url ->
            val parameter = WebviewRouteParameter.Url(url = url, closingStrategy = NavigationAction.CLOSE)
            // Show web view
            this@RecapPaymentS2GFragment.findNavController().currentDestination
                ?.getAction(NavDestinations.webviewAction)
                ?.let {
                    // Navigates to the webview action's destination id rather than the action
                    // itself, passing the URL parameter under the "PARAMETER" key with a close
                    // strategy for when the web view ends.
                    this@RecapPaymentS2GFragment.findNavController().navigateSafely(it.destinationId, bundleOf("PARAMETER" to parameter))
                }
        }

        // For a generic error, OK runs the dialog's own retry, or retries pre-cashing when it has
        // none. Any other result shows a dialog with no cancel button, and closing it ends the
        // activity.
        viewModel.paymentResult.observeEvents(this) { result ->
            when (result) {
                is GenericErrorDialog ->
                    requireContext().buildOkDialog(
                        title = result.dialogTitle,
                        message = result.dialogDescription,
                        action = result.dialogActionButton ?: { viewModel.preCashing() }
                    )
                else ->
                    requireContext().buildOptionalCancelDialog(
                        title = result.dialogTitle,
                        message = result.dialogDescription,
                        hasCancelButton = false,
                        actionPositive = {
                            activity?.finish()
                        }
                    )
            }.show()
        }

        viewModel.switchSessionDone.observeEvents(this) {
            // Same rebuild as at resume, so the view reflects the cart and loyalty link of the
            // switched session.
            viewBinding.itemState = ProductItemModel(viewModel.cart, viewModel.session.isLinkWithLoyaltyCard)
        }
    }

    override fun onPause() {
        super.onPause()
        // Observers are added again in onResume.
        viewModel.preCashingDone.removeObservers(this)
        viewModel.checkoutUrl.removeObservers(this)
        viewModel.paymentResult.removeObservers(this)
        viewModel.switchSessionDone.removeObservers(this)
    }
}
