/*
 * Shows the account screen for the current user, launches the sign-in and sign-out flows, and
 * turns view-model navigation and dialog events into screen actions. The sign-in and sign-out
 * launchers are built once in onCreate. onViewCreated wires the button and the shimmer loading
 * strategy. onStart subscribes to navigation and dialog events until onStop, and onResume
 * subscribes to view state until onPause. The pendingSignIn flag is raised before either flow is
 * launched and cleared by the flow callbacks. While it is raised, onResume does not ask for the
 * user state again.
 */
package com.tortevio.account

import app.disposables.onPause
import app.disposables.onStop
import dagger.Lazy as InjectedProvider
import app.account.di.AccountDestinations
import app.account.di.AccountStrings
import app.account.di.EntriesAdapter
import app.account.di.HiltAccountFragment
import app.auth.nav.SignInNavigation
import app.res.CommonStrings
import app.disposables.addTo
import app.navigation.LauncherNavigator
import app.store.openInStore
import app.ui.extensions.setVisible
import app.util.buildOptionalCancelDialog
import app.util.logTag
import app.util.navigateSafely
import app.util.observeOnMainObservable
import app.util.runWhenResumed
import app.util.shareText
import app.util.toSnackbarConfig
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.tortevio.account.databinding.FragmentUserBinding
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.ShimmerLoadingStrategy
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.detachViewHostView
import com.tortevio.core.showInViewHost
import com.tortevio.core.showSnackBar
import com.tortevio.core.route.activity.OrderInStoreRouteParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.BottomTab
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import snackbar.ActionSnackbar

/**
 * loadingStrategy is assigned below but not declared here, so it is an assignable member inherited
 * from HiltAccountFragment, like the overridden viewModel and viewBinding.
 */
class AccountFragment : HiltAccountFragment() {

    /**
     * The sign-in navigation is injected as a dagger Lazy, so it is created on the first router
     * access and the same instance is returned afterwards.
     */
    @Inject
    lateinit var _router: InjectedProvider<SignInNavigation>

    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * These activity-scoped view models are shared with other fragments in the same activity,
     * unlike the fragment-scoped AccountViewModel below.
     */
    private val deepLinkViewModel: DeepLinkViewModel by activityViewModels()

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    private val bottomBarViewModel: BottomBarViewModel by activityViewModels()

    override val viewModel: AccountViewModel by viewModels()
    override val viewBinding: FragmentUserBinding by ViewBindingDelegate(this)

    /**
     * True from launching a sign-in or sign-out flow until its callback runs, so the resume that
     * follows the flow's return skips observeUserState.
     */
    private var pendingSignIn = false
    /**
     * Both launchers are assigned in onCreate, so launching either one earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var signOutRoute: LauncherNavigator
    private lateinit var signInRoute: LauncherNavigator

    val router: SignInNavigation
        get() = _router.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks are wrapped in runWhenResumed, so the view model is updated and the flag
        // is cleared at the point the fragment is resumed again.
        signOutRoute = router.constructSignOutRoute(this) {
            runWhenResumed {
                viewModel.closeScreen()
                pendingSignIn = false
            }
        }
        signInRoute = router.constructSignInRoute(this) { user ->
            runWhenResumed {
                // The signed-in user is handed to the view model, and the flag is cleared so that
                // later resumes refresh the state as usual.
                viewModel.onUserChanged(user)
                pendingSignIn = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the bottom bar emits HomeTab while this screen is resumed, the user state is
        // requested again; the subscription is disposed at pause.
        bottomBarViewModel.tabs
            .filter { it == BottomTab.HomeTab }
            .observeOnMainObservable()
            .subscribe { viewModel.observeUserState() }
            .addTo(onPause)

        viewModel.viewState
            .observeOnMainObservable()
            .subscribe {
                Log.d(logTag, "UserStateUI($it)")
                // After the fragment is detached, context is null and the emission is ignored.
                val context = context ?: return@subscribe
                when (it) {
                    is ConnectionState.Connected -> {
                        // Each branch first removes any detailed error view shown earlier, so it
                        // cannot stay on top of new content.
                        detachViewHostView()
                        viewBinding.entriesList.adapter = EntriesAdapter(it.user.entries)
                        viewBinding.content.setVisible(true)
                        viewBinding.userInfo.text = it.user.username
                        viewBinding.userDetails.text = context.getString(AccountStrings.welcome, it.user.operationalCustomerNumber)
                        viewBinding.versionText.text = context.getString(AccountStrings.version, "14.21.0", 900011458)
                        // The shimmer is hidden only after the content has been filled, which
                        // replaces the loading state started by the Loading branch.
                        loadingStrategy.dismiss()
                    }
                    is ConnectionState.Loading -> {
                        detachViewHostView()
                        viewBinding.content.isVisible = false
                        loadingStrategy.show()
                    }
                    is ConnectionState.NotConnected -> {
                        detachViewHostView()
                        // The flag is raised before launching, because launching leaves this
                        // screen and the resume on return must not request state while the flow is
                        // still running.
                        pendingSignIn = true
                        signInRoute.launch()
                    }
                    is ConnectionState.Error -> {
                        // Only three strategy types are handled. IconMessageState shows a snackbar
                        // and leaves the loading state as it is. DetailedMessageState hides the
                        // shimmer and shows a full error view. ErrorTypeState reacts only to
                        // NoPurchasable, and every other case is ignored.
                        when (val strategy = it.strategy) {
                            is IconMessageState -> strategy.showSnackBar(viewBinding.root)
                            is DetailedMessageState -> {
                                loadingStrategy.dismiss()
                                showInViewHost(strategy.toSnackbarConfig())
                            }
                            is ErrorTypeState -> when (strategy.type) {
                                is SnackBarCustomType.NoPurchasable -> {
                                    ActionSnackbar(viewBinding.root) {
                                        /* No-op */
                                    }.show()
                                }
                                else -> {
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            .addTo(onPause)
        // This runs after both subscriptions are attached, so any state that observeUserState
        // emits finds the viewState subscriber already listening.
        if (!pendingSignIn) {
            viewModel.observeUserState()
        }
    }

    override fun onStart() {
        super.onStart()
        // Filtering on isAdded keeps requireContext and findNavController from being reached when
        // the fragment is detached, since both would throw there.
        viewModel.actionState
            .observeOnMainObservable()
            .filter { isAdded }
            .subscribe {
                when (it) {
                    is AccountNavigation.OpenExternalUrl -> browserTabs.launch(requireContext(), it.url)
                    is AccountNavigation.OpenWebview -> {
                        findNavController().navigate(
                            AccountDestinations.webview,
                            bundleOf("PARAMETER" to WebviewRouteParameter.Url(it.url, showTabBar = true, closingStrategy = it.closingStrategy))
                        )
                    }
                    is AccountNavigation.NavigateToOnlineTab -> bottomBarViewModel.navigateToTab(BottomTab.CartTab)
                    is AccountNavigation.OpenOrderInStore -> {
                        // Ordering in store goes through the sign-in screen route, with the item's
                        // rcwId as the parameter.
                        router
                            .constructSignInScreen(this)
                            .launch(OrderInStoreRouteParameter(rcwId = it.rcwId))
                    }
                    is AccountNavigation.RateApp -> {
                        (context ?: return@subscribe).openInStore()
                    }
                    is AccountNavigation.ShareApp -> activity?.shareText(it.url, getString(CommonStrings.shareApp))
                    is AccountNavigation.ReceivedDeeplink -> deepLinkViewModel.dispatchResult(it.deeplink)
                    // These destinations take no arguments and use navigateSafely rather than the
                    // plain navigate used for the webview.
                    AccountNavigation.OpenMessageCenter -> findNavController().navigateSafely(AccountDestinations.messageCenter)
                    AccountNavigation.OpenPreferenceCenter -> findNavController().navigateSafely(AccountDestinations.preferences)
                    AccountNavigation.OpenPaymentCards -> findNavController().navigateSafely(AccountDestinations.paymentCards)
                }
            }
            .addTo(onStop)
        // Only LogoutDialog shows a dialog. Confirming it raises pendingSignIn and launches
        // sign-out, and the sign-out callback then closes the screen.
        viewModel.loyaltyCardSubjectValue.observeOnMainObservable().subscribe{
            val context = context ?: return@subscribe
           when(it){
               is AccountDialog.LogoutDialog -> {

                   context.buildOptionalCancelDialog(
                       getString(AccountStrings.logoutTitle),
                       getString(AccountStrings.logoutMessage),
                       getString(AccountStrings.logoutConfirm),
                       getString(AccountStrings.cancel),
                       true,
                       actionPositive = {
                           pendingSignIn = true
                           signOutRoute.launch()
                       }
                   ).show()
               }
               else -> {
               }
           }
        }.addTo(onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is hidden each time a new view is created for this screen.
        toolbarViewModel.hideToolbar()
        viewBinding.actionButton.setOnClickListener {
            viewModel.requestLoyaltyCard()
        }
        // The strategy is assigned here because onViewCreated runs before onStart and onResume,
        // where the viewState branches call show and dismiss on it.
        loadingStrategy = ShimmerLoadingStrategy(viewBinding.shimmer)
    }

    // Inflates the binding lazily and drops it when the view lifecycle is destroyed.
    private class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, FragmentUserBinding> {

        /**
         * Cached binding for the current view; it is null before the first access and after each
         * view destroy.
         */
        private var binding: FragmentUserBinding? = null

        init {
            // The fragment is used as the LiveData owner, so each new view lifecycle gets its own
            // destroy observer. This means a binding never outlives the view it was inflated for.
            fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer {
                it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            })
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentUserBinding {
            // If no binding is cached, a new one is inflated from the fragment's layoutInflater
            // and cached. For example, after the view is recreated, the first access inflates a
            // fresh binding and later accesses reuse it.
            return binding ?: FragmentUserBinding.inflate(fragment.layoutInflater).also { binding = it }
        }
    }
}
