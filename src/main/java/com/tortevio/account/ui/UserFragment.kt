/*
 * Account home tab screen: it binds click handlers and LiveData observers to a data-bound layout
 * and turns taps into deep links, in-app navigation events, browser tabs or dialogs. Loyalty
 * cards, the voucher count and restriction features flow from CustomerViewModel into binding
 * fields. The latest restriction list is also cached in a field, which the ticket and voucher
 * click handlers read later. AuthViewModel and NavigationViewModel are resolved lazily from the
 * navigation graph's ViewModelStoreOwner, while CustomerViewModel is scoped to this fragment and
 * built with the auth instance. onInitDataBinding assigns every handler before it registers the
 * observers, and onRefresh asks the view model to reload.
 */
package com.tortevio.account.ui

import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.tortevio.account.R
import com.tortevio.account.databinding.FragmentUserBinding
import com.tortevio.account.ui.adapter.CardAdapter
import com.tortevio.browsertabs.BrowserTabsLauncher
import com.tortevio.core.R as CoreR
import com.tortevio.core.analytics.sendScreenView
import com.tortevio.core.deeplink.createDeepLink
import com.tortevio.core.environment.Environment
import com.tortevio.core.extension.openAppSettings
import com.tortevio.core.extension.toPx
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.NavigationAction
import com.tortevio.core.navigation.NavigationViewModel
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.core.repositories.auth.AuthViewModel
import com.tortevio.core.remoteconfig.data.AppearanceAction
import com.tortevio.core.remoteconfig.data.Feature
import com.tortevio.core.remoteconfig.data.RestrictionFeature
import com.tortevio.core.remoteconfig.data.getRestrictedFeature
import com.tortevio.loyalty.ui.activation.ActivationReason
import com.tortevio.loyalty.ui.receiver.LoyaltyResultReceiver
import com.tortevio.ui.base.Refreshable
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.data.UiState
import com.tortevio.ui.extensions.buildAlertDialog
import com.tortevio.ui.navigation.TabFragment
import com.tortevio.ui.navigator.findNavHostFragment
import com.tortevio.ui.recyclerview.SpacingItemDecoration
import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Tab fragment for the account home, refreshable through the Refreshable contract.
 */
class UserFragment : TabFragment<FragmentUserBinding, ViewModel>(R.layout.fragment_user), Refreshable {

    // Shared with the other screens of the navigation graph
    private val authRepository: AuthViewModel by lazy {
        // If no nav host fragment is found, the fragment's own NavController is used. The owner is
        // the graph's back stack entry, so the instance lives as long as that graph stays on the
        // back stack.
        val navHostFragment = findNavHostFragment(false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val viewModelStoreOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(viewModelStoreOwner) },
            AuthViewModel::class,
            { parametersOf(navController, navHostFragment) }
        )
    }
    /**
     * Accessing this delegate first forces authRepository's lazy block, so it needs a
     * NavController to be reachable from this fragment.
     */
    private val viewModel: CustomerViewModel by viewModel(
        owner = { ViewModelOwner.from(this) },
        parameters = { parametersOf(authRepository) }
    )
    // Shared with the other screens of the navigation graph
    private val navigation: NavigationViewModel by lazy {
        // Resolved the same way as authRepository, through the graph-scoped owner with the nav
        // controller and host as parameters.
        val navHostFragment = findNavHostFragment(false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val viewModelStoreOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(viewModelStoreOwner) },
            NavigationViewModel::class,
            { parametersOf(navController, navHostFragment) }
        )
    }
    private val browserTabs: BrowserTabsLauncher by inject()
    private val environment: Environment by inject()

    /**
     * Holds the indefinite error snackbar so the next cards emission can dismiss it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Starts empty and is replaced on each restriction emission; until the first emission, no
     * click restriction applies.
     */
    private var restrictionFeatures: List<RestrictionFeature>? = emptyList()

    private fun observeViewModel() {
        // Each cards emission clears the voucher count, sets loading only for IdleState and
        // dismisses any earlier error snackbar. Other states change only those fields.
        viewModel.cards.observe(viewLifecycleOwner) {
            viewBinding.numberOfVouchers = null
            viewBinding.isLoading = it is UiState.IdleState
            snackbar?.dismiss()
            when (it) {
                is UiState.DismissResult -> {
                    val result = it.data
                    viewBinding.cardContainer = result
                    // With no cards the adapter is set to null, which empties the list. Tapping a
                    // card posts navigation to card details, passing the card and the total card
                    // count.
                    viewBinding.recyclerView.adapter = if (result.hasCards) {
                        CardAdapter(result.cards, ::displayCreateOrSaveNewCard) { cardBinding ->
                            navigation.navigate.postValue(LiveDataEvent(NavigationAction(R.id.card_details) {
                                putParcelable("loyalty_card", cardBinding.loyaltyCard)
                                putInt("EXTRA_NUMBER_OF_CARD_IN_ACCOUNT", result.cards.size)
                            }))
                        }
                    } else {
                        null
                    }
                }
                is UiState.Error -> {
                    val error = it.error
                    if (error is ErrorDetail) {
                        // Only ErrorDetail errors produce a snackbar; other errors leave the
                        // screen without a message.
                        snackbar = error.showSnackbar(viewBinding.root, Snackbar.LENGTH_INDEFINITE)
                    }
                }
            }
        }
        // Only a result emission writes the count, so after a cards emission the field stays null
        // until the voucher count arrives again.
        viewModel.voucherCount.observe(viewLifecycleOwner) {
            if (it is UiState.DismissResult) {
                viewBinding.numberOfVouchers = it.data.toString()
            }
        }
        // The list is stored first so the click handlers see it, then a VIEW restriction on
        // ACCOUNT for the current card number is shown over the root view. The list holds a null
        // entry when there is no card.
        viewModel.restrictionFeatures.observe(viewLifecycleOwner) {
            restrictionFeatures = it
            restrictionFeatures?.getRestrictedFeature(
                AppearanceAction.VIEW,
                Feature.ACCOUNT,
                listOf(viewModel.loyaltyCard?.cardNumber)
            )?.show(requireView())
        }
        // Same behaviour as callToCreateOrSaftyCardDeepLink: both pass whether a loyalty card is
        // already known.
        viewBinding.createOrSaveCardDeepLink = View.OnClickListener {
            displayCreateOrSaveNewCard(viewModel.loyaltyCard != null)
        }
    }

    /**
     * The flag is inverted into the deep link parameter. For example, with a card, isHaveCard is
     * true and the create_loyalty_card parameter becomes "false". Without a registered
     * deepLinkListener, nothing happens.
     */
    private fun displayCreateOrSaveNewCard(isHaveCard: Boolean) {
        val deepLink = createDeepLink(
            requireContext(),
            CoreR.string.create_or_save_loyalty_card,
            getString(CoreR.string.create_loyalty_card) to (!isHaveCard).toString()
        ).toString()
        navigation.deepLinkListener?.invoke(deepLink)
    }

    /**
     * super runs first, and observeViewModel runs last so every binding handler is in place before
     * data arrives.
     */
    override fun onInitDataBinding() {
        super.onInitDataBinding()
        viewBinding.callToCreateOrSaftyCardDeepLink = {
            displayCreateOrSaveNewCard(viewModel.loyaltyCard != null)
        }
        viewBinding.recyclerView.addItemDecoration(SpacingItemDecoration(8.toPx(), true))
        // Purchase history deep link with show_online set to "false"; the ticket-list handler uses
        // the same destination with "true".
        viewBinding.callToHistoryDeepLink = {
            val deepLink = createDeepLink(
                requireContext(),
                CoreR.string.purchase_history,
                getString(CoreR.string.show_online) to "false"
            ).toString()
            navigation.deepLinkListener?.invoke(deepLink)
        }

        // Checks run in a fixed order: a CLICK restriction on TICKET wins, then the activation
        // requirement, and only then the deep link opens.
        viewBinding.callToTicketListDeepLink = {
            // My Paper Check
            val myTicketListFeature = restrictionFeatures?.getRestrictedFeature(
                AppearanceAction.CLICK,
                Feature.TICKET,
                listOf(viewModel.loyaltyCard?.cardNumber)
            )
            if (myTicketListFeature != null) {
                myTicketListFeature.show(requireView())
            } else if (viewModel.needsLoyaltyActivation()) { // Loyalty Card Check
                showNeedActivationFrom(ActivationReason.MY_PURCHASE_IN_STORE)
            } else {
                val deepLink = createDeepLink(
                    requireContext(),
                    CoreR.string.purchase_history,
                    getString(CoreR.string.show_online) to "true"
                ).toString()
                navigation.deepLinkListener?.invoke(deepLink)
            }
        }

        // Same precedence as the ticket handler, checking a VOUCHER restriction and using the
        // voucher activation reason; this deep link carries no parameter.
        viewBinding.callToVouchersDeepLink = {
            // My Voucher Check
            val myVoucherCardFeature = restrictionFeatures?.getRestrictedFeature(
                AppearanceAction.CLICK,
                Feature.VOUCHER,
                listOf(viewModel.loyaltyCard?.cardNumber)
            )
            if (myVoucherCardFeature != null) {
                myVoucherCardFeature.show(requireView())
            } else if (viewModel.needsLoyaltyActivation()) { // Loyalty Card Check
                showNeedActivationFrom(ActivationReason.VOUCHER)
            } else {
                val deepLink = createDeepLink(
                    requireContext(),
                    CoreR.string.purchase_vouchers_history
                ).toString()
                navigation.deepLinkListener?.invoke(deepLink)
            }
        }

        // Opens the configured URL in a browser tab without checking whether it is empty, unlike
        // the contact handlers.
        viewBinding.callToCharityInCheckoutDeepLink = {
            val url = environment.config.charityInCheckoutUrl
            browserTabs.openUrl(requireContext(), url)
        }

        viewBinding.callToCharityOutCheckoutDeepLink = {
            val url = environment.config.charityOutCheckoutUrl
            browserTabs.openUrl(requireContext(), url)
        }

        // Runs in lifecycleScope, so it is cancelled with the fragment's lifecycle. runCatching
        // discards any exception, and no deep link is sent when the user or the customer number is
        // null.
        viewBinding.callToOnlineClientDeepLink = {
            lifecycleScope.launch {
                runCatching {
                    authRepository.currentUser?.operationalCustomerNumber?.also { operationalCustomerNumber ->
                        val deepLink = createDeepLink(
                            requireContext(),
                            CoreR.string.account,
                            getString(CoreR.string.customer_number) to operationalCustomerNumber
                        ).toString()
                        navigation.deepLinkListener?.invoke(deepLink)
                    }
                }
            }
        }

        // The privacy page opens in the in-app webview destination rather than a browser tab.
        viewBinding.callToPrivacyDeepLink = {
            val url = environment.config.privacyUrl
            navigation.navigate.postValue(LiveDataEvent(NavigationAction(R.id.webview) {
                putParcelable("EXTRA_WEBVIEW_PARAMETER", WebviewParameter(url, showLogoDefault = true))
            }))
        }
        // An empty configured URL shows a long toast instead of navigating.
        viewBinding.callToContactUs = {
            val urlString = environment.config.contactUsUrl
            if (urlString.isNotEmpty()) {
                navigation.navigate.postValue(LiveDataEvent(NavigationAction(R.id.webview) {
                    putParcelable("EXTRA_WEBVIEW_PARAMETER", WebviewParameter(urlString, showLogoDefault = true))
                }))
            } else {
                Toast.makeText(
                    requireContext(),
                    "Usually not url 'contact customer service' on environment ITG :(",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
        // Same pattern as callToContactUs, using sourdlineUrl.
        viewBinding.callToUrlSourdline = {
            val urlString = environment.config.sourdlineUrl
            if (urlString.isNotEmpty()) {
                navigation.navigate.postValue(LiveDataEvent(NavigationAction(R.id.webview) {
                    putParcelable("EXTRA_WEBVIEW_PARAMETER", WebviewParameter(urlString, showLogoDefault = true))
                }))
            } else {
                Toast
                    .makeText(requireContext(), "Usually not url 'sourdlineUrl' on environment ITG :(", Toast.LENGTH_LONG)
                    .show()
            }
        }
        // When the fragment is detached, context is null and nothing opens.
        viewBinding.callToContextFragment = {
            context?.openAppSettings()
        }
        // Logout runs only from the dialog's positive button; with no context, no dialog is shown.
        viewBinding.callToLogout = {
            val title = getString(R.string.sign_out)
            val message = getString(R.string.user_confirm_disconnect_message)
            val positiveBtn = getString(R.string.user_confirm_disconnect_yes)
            val negativeBtn = getString(R.string.user_confirm_disconnect_no)
            context?.buildAlertDialog(title, message, positiveBtn, negativeBtn, true) {
                authRepository.logout()
            }?.show()
        }
        // The version line is formatted from R.string.commit with two fixed arguments.
        viewBinding.versionText.text = getString(R.string.commit, "11.3.2", 900011232)
        observeViewModel()
    }

    /**
     * Reports the screen view under the ACCOUNT / ACCOUNT_HOME names.
     */
    override fun trackScreen() {
        analytics.sendScreenView("ACCOUNT", "ACCOUNT_HOME")
    }

    /**
     * Pull-to-refresh delegates to the view model, whose new emissions reach the observers above.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }

    private fun showNeedActivationFrom(needActivationLoyaltyFrom: ActivationReason) {
        // Reasons other than VOUCHER and MY_PURCHASE_IN_STORE give an empty description.
        val description = when (needActivationLoyaltyFrom) {
            ActivationReason.VOUCHER -> getString(R.string.need_activation_my_voucher_description)
            ActivationReason.MY_PURCHASE_IN_STORE -> getString(R.string.need_activation_history_description)
            else -> ""
        }
        requireContext().buildAlertDialog(
            getString(R.string.loyalty_need_activation_title),
            description,
            getString(R.string.need_activation_btn),
            isCancellable = true
        ) {
            // The card is read when the button is pressed; if it is null by then, the dialog
            // closes without navigating.
            val loyaltyCard = viewModel.loyaltyCard
            if (loyaltyCard != null) {
                navigation.navigate.postValue(LiveDataEvent(NavigationAction(R.id.activation) {
                    putParcelable("loyalty_card", loyaltyCard)
                    // The result receiver gets weak references to the ticket-list and voucher
                    // handlers, so it does not keep those lambdas from being collected.
                    putParcelable(
                        "android.intent.extra.RESULT_RECEIVER",
                        LoyaltyResultReceiver(
                            WeakReference(viewBinding.callToTicketListDeepLink),
                            WeakReference(viewBinding.callToVouchersDeepLink)
                        )
                    )
                    // The reason is passed by its enum name, so the receiving screen must match on
                    // that string.
                    putString("need_activation_from", needActivationLoyaltyFrom.name)
                }))
            }
        }.show()
    }

    companion object

}
