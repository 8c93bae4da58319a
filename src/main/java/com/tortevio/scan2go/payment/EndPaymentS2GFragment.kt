/*
 * Shows the end-of-payment screen: a CODE_128 barcode of the session card number, status bindings,
 * and two buttons that close the hosting activity. The view model drives everything else through
 * one-shot event streams observed from the first onResume. These cover button enabling, loading
 * state, audit and status-check dialogs, a checkout URL that leads to the webview destination, and
 * error dialogs. The binding is cached by a custom delegate and dropped with the view. The
 * observers are bound to the fragment's own lifecycle, so the observersAdded flag keeps them from
 * being added again on later resumes.
 */
package com.tortevio.scan2go.payment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.BarcodeFormat
import com.tortevio.scan2go.S2GFragmentBase as BaseFragment
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.core.NavDestinations
import app.plp.ids.StringIds
import com.tortevio.scan2go.databinding.FragmentEndPaymentS2gBinding
import app.error4.ErrorDialog
import app.ui.extensions3.observeEvents
import app.ui.extensions3.setBarcode
import androidx.navigation.fragment.findNavController
import app.error4.NetworkErrorDialog
import navigation.NavigationAction
import status.StatusViewState
import app.ui.extensions.setInvisible
import app.ui.extensions.setVisible
import app.util.buildDialogWithOptionalAction
import app.util.buildOptionalCancelDialog
import app.util.buildSimpleDialog
import app.util.buildYesNoDialog
import app.util.navigateSafely
import app.util.runWhenResumed
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class EndPaymentS2GFragment : BaseFragment() {

    // Inflated on first access and dropped again when the view is destroyed
    override val viewBinding: FragmentEndPaymentS2gBinding by object :
        ReadOnlyProperty<Fragment, FragmentEndPaymentS2gBinding> {
        // Cached binding; null before the first access and again after the view lifecycle reaches
        // onDestroy.
        private var binding: FragmentEndPaymentS2gBinding? = null

        init {
            // Observed with the fragment as owner, so each new view lifecycle gets its own
            // observer; clearing the binding on that lifecycle's onDestroy keeps it from outliving
            // the view it was inflated for.
            viewLifecycleOwnerLiveData.observe(this@EndPaymentS2GFragment) { viewOwner ->
                viewOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentEndPaymentS2gBinding {
            // Inflates from the fragment's layoutInflater on the first access in each view
            // lifecycle, then returns that same instance until it is cleared.
            return binding ?: FragmentEndPaymentS2gBinding.inflate(layoutInflater).also { binding = it }
        }
    }

    override val viewModel by viewModels<EndPaymentS2GViewModel>()
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()
    /**
     * Guards the observer setup in onResume; those observers use the fragment as lifecycle owner,
     * so registering them on every resume would stack duplicate handlers.
     */
    private var observersAdded = false

    /**
     * Constructed disabled, so the dispatcher passes back presses on until isEnabled becomes true;
     * once enabled, back finishes the whole activity instead of popping this fragment.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, before the guard, so the toolbar is hidden again when this screen
        // comes back to the foreground.
        toolbarViewModel.hideToolbar()
        if (observersAdded) return
        observersAdded = true

        // The event value alone decides whether the action button can be pressed.
        viewModel.tripEndedLiveData.observeEvents(this) { enabled ->
            viewBinding.actionButton.isEnabled = enabled
        }

        viewModel.auditDifferenceLiveData.observeEvents(this) { message ->
            requireContext().buildSimpleDialog(
                title = "",
                message = getString(StringIds.auditDifferenceMessage, message)
            ).show()
        }

        viewModel.urlLiveData.observeEvents(this) { event ->
            requireContext().buildOptionalCancelDialog(
                title = "",
                message = getString(StringIds.debitMessage, event.debit),
                positiveButtonLabel = getString(StringIds.continueButton),
                hasCancelButton = false,
                actionPositive = {
                    runWhenResumed {
                        // The checkout URL is wrapped with NavigationAction.BACK as its closing
                        // strategy and handed over under the "PARAMETER" bundle key.
                        val parameter = WebviewRouteParameter.Url(
                            url = event.checkoutUrl,
                            closingStrategy = NavigationAction.BACK
                        )
                        val destinationId = NavDestinations.webview
                        // Only navigate when the current destination offers this action
                        if (findNavController().currentDestination?.getAction(destinationId) != null) {
                            findNavController().navigateSafely(
                                destinationId,
                                bundleOf("PARAMETER" to parameter)
                            )
                        }
                    }
                }
            ).show()
        }

        viewModel.messageLiveData.observeEvents(this) {
            // Only the positive answer asks the view model for a fresh status check; the negative
            // action is empty.
            requireContext().buildYesNoDialog(
                title = getString(StringIds.statusCheckTitle),
                message = getString(StringIds.statusCheckMessage),
                actionPositive = {
                    viewModel.checkStatus()
                },
                actionNegative = {}
            ).show()
        }

        // While pending, the progress bar shows and the barcode container is hidden; when the
        // event is false, the two swap back.
        viewModel.loadingLiveData.observeEvents(this) { pending ->
            viewBinding.pbPending.setVisible(pending)
            viewBinding.llBarCode.setInvisible(pending)
        }

        // NetworkErrorDialog is tested before ErrorDialog, so an error matching both gets the
        // closing dialog; errors of any other type are ignored.
        viewModel.errorLiveData.observeEvents(this) { error ->
            when (error) {
                is NetworkErrorDialog -> {
                    // Single-button dialog whose confirmation finishes the activity, so a network
                    // error ends this screen rather than staying on it.
                    requireContext()
                        .buildOptionalCancelDialog(
                            title = error.dialogTitle,
                            message = error.dialogDescription,
                            hasCancelButton = false,
                            actionPositive = {
                                activity?.finish()
                            }
                        )
                        .show()
                }
                is ErrorDialog -> {
                    // The button runs the error's own optional action; when that action is null,
                    // the tap invokes nothing.
                    requireContext()
                        .buildDialogWithOptionalAction(
                            title = error.dialogTitle,
                            message = error.dialogDescription,
                            positiveButtonLabel = error.dialogActionButtonTitle,
                            action = {
                                error.dialogActionButton?.invoke()
                            }
                        )
                        .show()
                }
                else -> {

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.setViewModel(viewModel)
        viewBinding.status = StatusViewState(viewModel.session)
        // Registered with the view lifecycle owner, so the callback is removed together with this
        // view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        // The barcode is drawn once the image view has been measured
        viewBinding.ivBarcode.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed first, so the barcode is generated only once, on the
                    // first layout pass, when ivBarcode has its measured size.
                    viewBinding.ivBarcode.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    viewBinding.ivBarcode.setBarcode(
                        viewModel.session.cardNumber,
                        BarcodeFormat.CODE_128
                    )
                }
            }
        )

        // Tracks the payment page and finishes the activity. Then, if the launching intent carries
        // a ResultReceiver under EXTRA_RESULT_RECEIVER, it sends RESULT_OK with no data; with no
        // receiver, nothing is sent.
        viewBinding.setOnSecondaryClick {
            viewModel.trackPaymentPage()
            activity?.finish()
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the class-typed getParcelableExtra; older versions use the
                // reified generic overload.
                activity?.intent?.getParcelableExtra(
                    Intent.EXTRA_RESULT_RECEIVER,
                    ResultReceiver::class.java
                )
            } else {
                activity?.intent?.getParcelableExtra<ResultReceiver>(Intent.EXTRA_RESULT_RECEIVER)
            })
                ?.send(Activity.RESULT_OK, null)
        }

        viewBinding.setOnPrimaryClick {
            // The primary button only closes the activity, without notifying any result receiver.
            activity?.finish()
        }
    }
}
