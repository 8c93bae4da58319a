/*
 * Shows a challenge dashboard in a Compose view and turns the view model's action and outcome
 * streams into navigation, dialogs, sharing and snackbars. Sign-in launchers are built in
 * onCreate, before any action can need them. onViewCreated sets up the toolbar and placeholder
 * content. Each onResume subscribes to the streams and asks for a refresh. The challenge callbacks
 * hand user input back to the view model, which answers through those streams. A flag shared by
 * the sign-in callback, the AskSignIn action and onResume makes sure the data is refreshed once
 * after sign-in.
 */
package com.tortevio.defiwaaoh.dashboard

import app.disposables.onPause
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import labels.ActionLabel
import app.dashboard.inject.ChallengeActionState
import app.dashboard.inject.DashboardComposableSingletons
import app.dashboard.inject.DashboardFragmentHiltBase
import app.dashboard.inject.DashboardBeltalixActionState
import app.disposables.addTo
import app.navigation.LauncherNavigator
import dagger.Lazy as InjectedProvider
import app.router.Router
import snackbar.ActionSnackbar
import app.ui.extensions.setVisible
import app.util.buildPositiveDialog
import app.util.buildTwoButtonDialog
import app.util.navigateSafely
import app.util.observeOnMainObservable
import app.util.runWhenResumed
import app.util.toSnackbarConfig
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.CoreStrings
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.detachViewHostView
import com.tortevio.core.route.dialog.DetailChallengeBottomSheetDialogArgs
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.showInViewHost
import com.tortevio.core.showSnackBar
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.BottomTab
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.defiwaaoh.DetailChallengeStrings
import app.order.common.ViewIds
import com.tortevio.defiwaaoh.databinding.FragmentDashboardBinding
import com.tortevio.defiwaaoh.model.DashboardBeltalixChallengeUi
import dashboard.compose.DashboardMainContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.SponsorshipBodyCTO
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class DashboardFragment : DashboardFragmentHiltBase() {

    @Inject
    lateinit var _router: InjectedProvider<Router>
    /**
     * The injected provider's get() is deferred until first access, which happens in onCreate when
     * the sign-in launchers are built.
     */
    private val resolvedRouter: Router by lazy { _router.get() }
    /**
     * Both launchers are lateinit and assigned only in onCreate, so launching either one before
     * onCreate throws.
     */
    private lateinit var signInRoute: LauncherNavigator
    private lateinit var cartSignInRoute: LauncherNavigator
    /**
     * Set to true just before the sign-in screen opens, and back to false once a user comes back.
     * While it is true, onResume skips its own refresh, so the successful sign-in callback does
     * the only refresh. A cancelled sign-in leaves it true.
     */
    private var needRefreshData: Boolean = false
    /**
     * The delegate inflates on first read and drops the binding when the view lifecycle is
     * destroyed, so each new view gets a fresh binding.
     */
    override val viewBinding: FragmentDashboardBinding by ViewBindingDelegate(this)
    override val viewModel: DashboardViewModel by viewModels()
    private val bottomBarViewModel: BottomBarViewModel by activityViewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * Assigned only on OpenDashboard. AddNewSelectedChallenge reads and mutates it in place, so
     * that action must not arrive first.
     */
    lateinit var beltalixChallengeData: DashboardBeltalixChallengeUi

    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * Step callbacks passed to DashboardMainContainer; each one only forwards its arguments to the
     * view model.
     */
    val stepActions = ChallengeActionState(
        onAddToChallenges = { untieNotsId, campaignId, position ->
            viewModel.openChallenge(untieNotsId, campaignId, position)
        },
        onDeleteChallenge = { untieNotsId, campaignId, position ->
            viewModel.downloadChallenge(untieNotsId, campaignId, position, false)
        },
        onDetailClick = { data -> viewModel.showStep(data) }
    )

    /**
     * Open so a subclass can supply its own callbacks. isFutureChallenge is fixed to false for
     * this screen. The sponsorship-code dialog turns the numeric campaignId into a string for
     * SponsorshipBodyCTO.
     */
    open val challengeActions = DashboardBeltalixActionState(
        onMoreInformationsClick = { key -> viewModel.loadTiers(key) },
        onAddChallengeButtonClick = { viewModel.openMydos() },
        onSeeAllProductsClick = { viewModel.checkCanAffordChallenge() },
        onBeltalixFaqEntryClick = { urlAffiliation -> viewModel.listTemplateMessage(urlAffiliation) },
        onBeltalixHistoryEntryClick = { value -> viewModel.selectChallenge(value) },
        onMaxChallengeBannerClose = { value -> viewModel.askSponsorship(value) },
        onShareSponsorshipClick = { url -> viewModel.loadChallenges(url) },
        reloadData = { viewModel.refresh() },
        onConfirmSponsorshipCodeDialog = { untieNotsId, campaignId, sponsorshipCode ->
            viewModel.sponsor(
                untieNotsId,
                SponsorshipBodyCTO(campaignId.toString(), sponsorshipCode)
            )
        },
        onCloseInfoBannerChallengeNotStarted = { viewModel.openStep(it) },
        isFutureChallenge = false,
        onClickRedirectBanner = { viewModel.openSponsorship() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null user is ignored here, so cancelling the cart sign-in does nothing. A signed-in
        // user is handed to the view model only once the fragment is resumed.
        cartSignInRoute = resolvedRouter.constructSignInRoute(this) {
            if (it != null) {
                runWhenResumed { viewModel.onCartSignedIn() }
            }
        }

        signInRoute = resolvedRouter.constructSignInRoute(this) { user ->
            runWhenResumed {
                if (user == null) {
                    // The dialog cannot be dismissed, so the user must pick one of two paths: sign
                    // in again through the same launcher, or leave the screen by popping the back
                    // stack.
                    requireContext().buildTwoButtonDialog(
                        getString(DetailChallengeStrings.signInCancelledTitle),
                        getString(DetailChallengeStrings.signInCancelledMessage),
                        getString(ActionLabel.signIn),
                        actionPositive = { signInRoute.launch() },
                        actionNegative = { findNavController().popBackStack() },
                    ).setCancelable(false).show()
                } else {
                    // Cleared before refreshing, so later resumes go back to refreshing on their
                    // own.
                    needRefreshData = false
                    viewModel.refresh()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarViewModel.showToolbar(
            ToolbarUi.SearchBar(
                startButton = ToolbarAction.BackAction(onClick = onBack@{
                    // The click can arrive after the fragment is detached, and findNavController()
                    // needs it attached.
                    if (!isAdded) return@onBack
                    // navigateUp pops this screen from the back stack.
                    findNavController().navigateUp()
                }),
                endButton = ToolbarAction.CartAction { viewModel.onToolbarIconClicked() }
            )
        )
        // Placeholder content until the first OpenDashboard outcome replaces it with the real
        // container.
        viewBinding.composeView.setContent(DashboardComposableSingletons.lambda_1)
    }

    override fun onResume() {
        super.onResume()
        // These subscriptions are made again on every resume, so onPause must
        // release them before the next resume or each event would be handled twice.
        bottomBarViewModel.tabs
            .filter { it == BottomTab.CartTab }
            .observeOnMainObservable()
            .subscribe { findNavController().navigateUp() }
            .addTo(onPause)

        // Each action is handled on the main thread, and the subscription lives only until the
        // next onPause.
        viewModel.actionState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is DashboardAction.OpenWebview -> {
                        if (it.isExternal) {
                            // External URLs open in a browser tab. Internal ones go to the in-app
                            // webview destination with the URL, a true flag and the action's
                            // closing strategy.
                            browserTabs.launch(requireContext(), it.url)
                        } else {
                            findNavController().navigateSafely(
                                ViewIds.DESTINATION_WEBVIEW_ID,
                                bundleOf(
                                    "PARAMETER"
                                            to WebviewRouteParameter.Url(it.url, true, it.closingStrategy)
                                )
                            )
                        }
                    }

                    is DashboardAction.AskSignIn -> {
                        // Set before launching, so the onResume that follows the return from
                        // sign-in does not refresh a second time.
                        needRefreshData = true
                        signInRoute.launch()
                    }

                    is DashboardAction.OpenDetailChallenge -> {
                        // The launcher is built for each action, and the bottom sheet gets the
                        // challenge's label, amount spent, steps, next step and product scope.
                        resolvedRouter.createDetailChallengeLauncher(this).showDialog(
                            DetailChallengeBottomSheetDialogArgs(
                                it.challengeLabel,
                                it.currentAmountSpent,
                                it.steps,
                                it.nextStep,
                                it.productScopeId
                            )
                        )
                    }

                    is DashboardAction.AskSignInForCart -> {
                        // The safe call on context shows nothing when the fragment is no longer
                        // attached to a context.
                        context?.buildPositiveDialog(
                            getString(CoreStrings.signInForCartTitle),
                            getString(CoreStrings.signInForCartMessage),
                            getString(ActionLabel.signIn),
                            action = { cartSignInRoute.launch() }
                        )?.show()
                    }

                    is DashboardAction.OpenShareSponsorshipIntent -> {
                        // A plain-text ACTION_SEND intent that carries the sponsorship URL, so any
                        // app that shares text can receive it.
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, it.urlSponsorship)
                            type = "text/plain"
                        }
                        // A null title lets the system chooser use its default heading.
                        val shareIntent = Intent.createChooser(intent, null)
                        startActivity(shareIntent)
                    }

                    is DashboardAction.DisplaySnackbar -> it.snackBar
                        .showSnackBar(viewBinding.root)

                    is DashboardAction.AddNewSelectedChallenge -> {
                        // Needs beltalixChallengeData set by an earlier OpenDashboard, and
                        // originChallenge must be in challengesNotSelected. Otherwise indexOf
                        // gives -1 and the assignment throws.
                        var getChallengePosition = beltalixChallengeData.challengesNotSelected
                            .indexOf(it.origin)
                        // Example: with challengesNotSelected = [A, B, C] and origin B, indexOf
                        // gives 1 and the list becomes [A, new, C].
                        beltalixChallengeData.challengesNotSelected[getChallengePosition] = it.new
                        // The content is set again so the container is rebuilt from the mutated
                        // data.
                        viewBinding.composeView.setContent {
                            DashboardMainContainer(beltalixChallengeData, challengeActions, stepActions)
                        }
                    }
                    // Matched without is, so OpenLoyalty is a single object; it switches the
                    // bottom bar to the category tab.
                    DashboardAction.OpenLoyalty -> {
                        bottomBarViewModel.navigateToTab(BottomTab.CategoryTab)
                    }

                    is DashboardAction.RedirectToDashboard -> {
                        // Both redirects pass the action's param under the same "PARAMETER" key
                        // and differ only in the destination id.
                        findNavController().navigateSafely(
                            ViewIds.DESTINATION_COMPONENT_ID,
                            bundleOf("PARAMETER" to it.param)
                        )
                    }

                    is DashboardAction.RedirectToFutureChallenge -> {
                        findNavController()
                            .navigateSafely(
                                ViewIds.DESTINATION_FUTURE_CHALLENGE_ID,
                                bundleOf("PARAMETER" to it.param)
                            )
                    }
                }
            }
            .addTo(onPause)

        // Outcomes either replace the dashboard content or show an error, and like actions they
        // are observed only until onPause.
        viewModel.viewState.observeOnMainObservable()
            .subscribe {
                when (it) {
                    is DashboardOutcome.OpenDashboard -> {
                        // Stored on the fragment so AddNewSelectedChallenge can later edit the
                        // same data.
                        this.beltalixChallengeData = it.data
                        // Made visible again here because a DetailedMessageState error hides the
                        // Compose view.
                        viewBinding.composeView.setVisible(true)
                        viewBinding.composeView.setContent {
                            // Called first in the content so the error host shown on the root by
                            // showInViewHost is removed before the dashboard draws.
                            detachViewHostView(viewBinding.root)
                            DashboardMainContainer(beltalixChallengeData, challengeActions, stepActions)
                            // Applies the sponsorship code received through the route, if any
                            viewModel.routeParameter?.redeemCode?.let { code ->
                                val data = SponsorshipBodyCTO(
                                    it.data.campaignId.toString(),
                                    code
                                )
                                // Sponsors with the redeem code from the route parameter, using
                                // this dashboard's untieNotsId and its campaignId as a string.
                                // Nothing is sent when the route has no code.
                                viewModel.sponsor(
                                    it.data.untieNotsId,
                                    data
                                )
                            }
                        }
                    }

                    is DashboardOutcome.Error -> {
                        // Each strategy shows the error in a different way. An icon message only
                        // shows a snackbar and leaves the content. A detailed message hides the
                        // Compose view and shows the error host in its place. A typed error shows
                        // a snackbar only for NoPurchasable and ignores every other type.
                        when (val strategy = it.strategy) {
                            is IconMessageState -> {
                                strategy.showSnackBar(viewBinding.root)
                            }

                            is DetailedMessageState -> {
                                viewBinding.composeView.setVisible(false)
                                showInViewHost(strategy.toSnackbarConfig(), viewBinding.root)
                            }

                            is ErrorTypeState -> {
                                when (strategy.type) {
                                    is SnackBarCustomType.NoPurchasable -> {
                                        ActionSnackbar(viewBinding.root) {}.show()
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
            .addTo(onPause)

        // Skipped while a sign-in started by AskSignIn is pending; its callback refreshes instead.
        if (!needRefreshData)
            viewModel.refresh()
    }

    /** Inflates the binding on first access and clears it when the view lifecycle is destroyed. */
    class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, FragmentDashboardBinding> {

        /**
         * Null until first read, and again after each view-lifecycle destroy.
         */
        private var binding: FragmentDashboardBinding? = null

        init {
            // Observed with the fragment itself as lifecycle owner, so every new view lifecycle
            // gets its own destroy observer.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // Clearing the binding here keeps the destroyed view out of reach and
                        // makes the next read inflate a new one.
                        binding = null
                    }
                })
            }
        }

        /**
         * Reads the field into a local so the null check and the return use the same reference.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentDashboardBinding {
            var binding = this.binding

            if (binding == null) {
                val inflater = fragment.layoutInflater
                // Inflated from the fragment's layoutInflater with no parent, and cached until the
                // view lifecycle ends.
                binding = FragmentDashboardBinding.inflate(inflater)
                this.binding = binding
            }

            return binding
        }
    }
}
