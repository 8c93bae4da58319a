/*
 * Shows the detail screen for one loyalty card. The card and the account's card count come from
 * fragment arguments, and the card is handed to the view model. bindContent binds the card state,
 * draws the barcode, sets the click handlers and observes the view model's LiveData for loading,
 * removal, errors and the activation switch. Restriction features from remote config are cached in
 * a field. The ticket and voucher handlers check that field before they prompt for activation
 * (when the card has no token) or navigate with the card in a Bundle.
 */
package com.tortevio.loyalty.ui.detail

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.tortevio.core.analytics.trackScreenView
import com.tortevio.core.environment.Environment
import com.tortevio.core.extension.BarcodeExtensions
import com.tortevio.core.navigation.NavigationAction
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.core.remoteconfig.data.AppearanceAction
import com.tortevio.core.remoteconfig.data.Feature
import com.tortevio.core.remoteconfig.data.RestrictionFeature
import com.tortevio.core.remoteconfig.data.getRestrictedFeature
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.loyalty.LoyaltyIds
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.LoyaltyStrings
import com.tortevio.loyalty.databinding.DetailLoyaltyCardBinding
import com.tortevio.loyalty.ui.activation.ActivationReason
import com.tortevio.loyalty.ui.binding.CardBindingState
import com.tortevio.loyalty.ui.receiver.LoyaltyResultReceiver
import com.tortevio.loyalty.ui.save.data.CardBrand
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.data.UiState
import com.tortevio.ui.extensions.buildConfirmDialog
import com.tortevio.ui.extensions.hideKeyboard
import com.tortevio.ui.extensions.observeData
import com.tortevio.ui.extensions.observeFeatures
import com.tortevio.ui.extensions.setBarcodeImage
import com.tortevio.ui.transition.TransitionOptions
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.lang.ref.WeakReference

class DetailLoyaltyCardFragment :
    BaseFragment<DetailLoyaltyCardBinding, DetailLoyaltyCardViewModel>(LoyaltyLayouts.fragment_detail_loyalty_card) {

    private var snackbar: Snackbar? = null
    /**
     * Read lazily from the arguments; the first access throws IllegalArgumentException if the
     * entry is missing or is not an Int. It only feeds the "more than one card" flag of
     * CardBindingState: 2 gives true, 1 gives false.
     */
    private val extraNumberOfCard: Int by lazy {
        arguments?.get("EXTRA_NUMBER_OF_CARD_IN_ACCOUNT") as? Int
            ?: throw IllegalArgumentException("EXTRA_NUMBER_OF_CARD_IN_ACCOUNT")
    }
    /**
     * The view model factory receives this card through parametersOf, so creating the view model
     * fails with IllegalArgumentException when the argument is missing or has the wrong type.
     */
    private val loyaltyCard: LoyaltyCard by lazy {
        arguments?.get("loyalty_card") as? LoyaltyCard
            ?: throw IllegalArgumentException("loyalty_card")
    }
    private val envir: Environment by inject()
    private val viewModel: DetailLoyaltyCardViewModel by viewModel { parametersOf(loyaltyCard) }

    /**
     * Starts empty and is replaced whenever restrictionFeaturesLiveData emits, so the ticket and
     * voucher handlers check an empty list until the first emission.
     */
    private var restrictionFeatures: List<RestrictionFeature> = listOf()

    /**
     * Each of the three handled reasons gets its own message; any other reason falls to the else
     * branch, which gives an empty message. Confirming the dialog opens the activation screen.
     */
    private fun showActivationDialog(reason: ActivationReason) {
        val message = when (reason) {
            ActivationReason.VOUCHER -> getString(LoyaltyStrings.loyalty_need_activation_voucher)
            ActivationReason.MY_PURCHASE_IN_STORE -> getString(LoyaltyStrings.loyalty_need_activation_purchase)
            ActivationReason.PREFERENCES -> getString(LoyaltyStrings.loyalty_need_activation_preferences)
            else -> ""
        }
        // With no attached context, no dialog is built.
        context?.also {
            it.buildConfirmDialog(
                getString(LoyaltyStrings.loyalty_need_activation_title),
                message,
                getString(LoyaltyStrings.loyalty_need_activation_confirm),
                cancelable = true
            ) {
                findNavController().apply {
                    // Navigates only when the current destination declares the activation action;
                    // otherwise confirming just closes the dialog.
                    if (currentDestination?.getAction(LoyaltyIds.action_to_activation) != null) {
                        val bundle = Bundle().apply {
                            putParcelable("loyalty_card", loyaltyCard)
                            // The receiver holds the binding's success, cancel and error callbacks
                            // through weak references, so it does not keep them reachable after
                            // the binding is released.
                            putParcelable(
                                Intent.EXTRA_RESULT_RECEIVER, LoyaltyResultReceiver(
                                    WeakReference(viewBinding.successCallback),
                                    WeakReference(viewBinding.cancelCallback),
                                    WeakReference(viewBinding.errorCallback)
                                )
                            )
                            // The enum constant's name is passed as text, for example "VOUCHER".
                            putString("need_activation_from", reason.name)
                        }
                        navigate(
                            LoyaltyIds.action_to_activation, bundle, TransitionOptions.standard()
                        )
                    }
                }
            }?.show()
        }
    }

    /**
     * Wraps the URL in a WebviewParameter marked as a web link. Unlike the other navigations here,
     * it does not first check that the current destination has the action.
     */
    private fun openWebview(url: String) {
        NavHostFragment.findNavController(this).apply {
            navigate(
                LoyaltyIds.action_to_webview,
                Bundle().apply {
                    WebviewParameter(
                        url = url,
                        isWebLink = true
                    ).also {
                        putParcelable("EXTRA_WEBVIEW_PARAMETER", it)
                    }
                },
                TransitionOptions.standard()
            )
        }
    }

    /**
     * Hides the keyboard and dismisses any earlier snackbar on every call. Only when loading
     * starts does it show an indefinite snackbar, which is kept in the field so the next call or
     * onDestroyView can dismiss it.
     */
    private fun showLoading(isLoading: Boolean) {
        activity?.let { hideKeyboard(it) }
        snackbar?.dismiss()
        viewBinding.setLoading(isLoading)
        if (isLoading) {
            snackbar = Snackbar.make(
                requireView(),
                getString(LoyaltyStrings.loyalty_loading),
                Snackbar.LENGTH_INDEFINITE
            )
                .also {
                    it.show()
                }
        }
    }

    private fun openCardNumberScreen() {
        findNavController().apply {
            // Navigates only if the current destination has the card-number action, passing the
            // raw card number.
            if (currentDestination?.getAction(LoyaltyIds.action_to_card_number) != null)
                navigate(
                    LoyaltyIds.action_to_card_number,
                    Bundle().apply {
                        putString("cardNumberValue", viewModel.card.getCardNumber())
                    },
                    TransitionOptions.standard()
                )
        }
    }

    override fun trackScreen() {
        analytics.trackScreenView(
            tab = "ACCOUNT",
            transaction = "ACCOUNT_MYCARDS_LOYALTY"
        )
    }

    /**
     * The loading snackbar is indefinite, so it is dismissed here before the view goes away.
     */
    override fun onDestroyView() {
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun bindContent() {
        super.bindContent()
        val cardNumber = viewModel.card.getCardNumber()

        // Each emitted card clears loading and rebuilds the binding state with the same card-count
        // flag.
        observeData(viewModel.cardLiveData, this, {
            viewBinding.setLoading(false)
            viewBinding.setCardState(
                CardBindingState(
                    it,
                    extraNumberOfCard > 1
                )
            )
        })

        viewBinding.ivBarcode.apply {
            viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself on the first layout pass, so the barcode is
                        // drawn once, after the image view has been laid out.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Obscured cards get no barcode image.
                        if (!viewModel.card.isObscured) {
                            val barcodeFormat = BarcodeExtensions.encode(cardNumber)
                            // The barcode format is computed from the unpadded number. A number
                            // containing any of the three brand prefixes is drawn as is; any other
                            // number gets a leading zero, so "123" is drawn as "0123".
                            val isBeltalix = cardNumber.contains(CardBrand.BELTALIX.prefix())
                                    || cardNumber.contains(CardBrand.AUCHAN.prefix())
                                    || cardNumber.contains(CardBrand.FINANCE.prefix())
                            // Numbers of other brands get a leading zero
                            setBarcodeImage(
                                if (isBeltalix) cardNumber else "0$cardNumber",
                                barcodeFormat
                            )
                        }
                    }
                })
        }

        // Sets the initial state from the view model's card right away, before cardLiveData emits.
        viewBinding.setLoading(false)
        viewBinding.setCardState(
            CardBindingState(
                viewModel.card,
                extraNumberOfCard > 1
            )
        )

        viewBinding.setOnTicketClick {
            restrictionFeatures.getRestrictedFeature(
                AppearanceAction.CLICK,
                Feature.TICKET, listOf(cardNumber)
            )?.also {
                it.show(requireView())
                return@setOnTicketClick
            }
            // Purchases need a tokenised card; without a token, the user is offered activation
            // instead.
            if (!viewModel.card.hasToken()) {
                showActivationDialog(ActivationReason.MY_PURCHASE_IN_STORE)
            } else {
                findNavController().apply {
                    if (currentDestination?.getAction(LoyaltyIds.action_to_purchases) != null)
                        navigate(
                            LoyaltyIds.action_to_purchases, Bundle().apply {
                                putBoolean(
                                    "isStoreMode",
                                    true
                                )
                                putParcelable("loyalty_card", viewModel.card)
                            },
                            TransitionOptions.standard()
                        )
                }
            }
        }

        // The part after ?: runs when getRestrictedFeature or show yields null. If a restriction
        // is found while the view is already gone, the handler returns without doing anything.
        viewBinding.setOnVoucherClick {
            restrictionFeatures.getRestrictedFeature(
                AppearanceAction.CLICK,
                Feature.VOUCHER, listOf(cardNumber)
            )?.show(view ?: return@setOnVoucherClick)
                ?: if (!viewModel.card.hasToken()) showActivationDialog(ActivationReason.VOUCHER)
                else findNavController().apply {
                    if (currentDestination?.getAction(LoyaltyIds.action_to_vouchers) != null)
                        navigate(
                            LoyaltyIds.action_to_vouchers,
                            Bundle().apply { putParcelable("loyalty_card", viewModel.card) },
                            TransitionOptions.standard()
                        )
                }
        }

        // Preferences have no restriction check, and the navigation does not first check that the
        // action exists on the current destination.
        viewBinding.setOnPreferencesClick {
            if (!viewModel.card.hasToken()) {
                showActivationDialog(ActivationReason.PREFERENCES)
            } else {
                findNavController().navigate(
                    NavigationAction(LoyaltyIds.action_to_preferences) {
                        putParcelable("loyalty_card", viewModel.card)
                    },
                    TransitionOptions.standard()
                )
            }
        }
        viewBinding.setOnCardNumberClick {
            openCardNumberScreen()
        }
        viewBinding.setOnTermsClick {
            openWebview(envir.config.termsUrl)
        }
        viewBinding.setOnConditionsClick {
            openWebview(envir.config.conditionsUrl)
        }

        // Confirming only asks the view model to remove the card; the outcome arrives through
        // uiStateLiveData.
        viewBinding.setOnRemoveClick {
            AlertDialog.Builder(requireContext())
                .setTitle(LoyaltyStrings.loyalty_remove_card_title)
                .setMessage(LoyaltyStrings.loyalty_remove_card_message)
                .setNegativeButton(LoyaltyStrings.loyalty_remove_card_cancel, null)
                .setPositiveButton(LoyaltyStrings.loyalty_remove_card_confirm) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.removeCard()
                }.show()
        }

        viewBinding.setOnToggleClick {
            viewBinding.setSwitchChecked(true)
        }

        // The remove button's enabled state follows switchLiveData.
        observeData(viewModel.switchLiveData, this, {
            viewBinding.setRemoveEnabled(it)
        })

        observeData(viewModel.toggleLiveData, this, {
            viewBinding.setSwitchChecked(it)
            // While the card is not activated, turning the switch on calls activateCard. Once
            // activated, the toggle click handler is cleared.
            if (!it) viewBinding.setOnCheckedChange { _, checked -> if (checked) viewModel.activateCard() }
            else viewBinding.setOnToggleClick(null)
        })

        observeData(viewModel.uiStateLiveData, this, {
            when (it) {
                is UiState.IdleState -> showLoading(true)
                is UiState.DismissResult -> findNavController().apply {
                    val destination = currentDestination
                    if (destination != null && destination.id == graph.startDestination) activity?.finish() else popBackStack()
                }
                is UiState.Error -> {
                    // The error snackbar is not kept in the snackbar field, so the following
                    // showLoading(false) dismisses only the loading snackbar and clears the
                    // loading flag.
                    Snackbar.make(requireView(), getString(LoyaltyStrings.loyalty_error), Snackbar.LENGTH_INDEFINITE).show()
                    showLoading(false)
                }
            }
        })

        observeFeatures(viewModel.restrictionFeaturesLiveData, this) {
            // The list is cached for the click handlers; a view restriction matching this card
            // number is shown immediately.
            restrictionFeatures = it
            restrictionFeatures.getRestrictedFeature(
                AppearanceAction.VIEW,
                Feature.LOYALTY_DETAIL, listOf(cardNumber)
            )?.show(requireView())
        }
    }

    companion object {

    }
}
