/*
 * Runs the app's main screen: a bottom navigation bar tied to a navigation host, a toolbar that
 * switches between a title and a search bar, and deep link handling. Intents and their URIs go to
 * LaunchViewModel, whose action stream passes resolved links to DeepLinkViewModel; each
 * DeeplinkResult that comes back is turned here into a tab switch, a navigation inside the graph
 * or a route to another screen. Toolbar and bottom bar follow events from their own view models,
 * subscribed in onStart and ended in onStop, while header and search state are subscribed in
 * onResume. Search input goes through debounced Rx streams to the view model and returns as
 * SearchState, which fills an overlay list. A boolean flag drops the one text change caused by
 * setting the field's text from code.
 */
package com.tortevio

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavAction
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import search.ui.SearchAdapter
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import com.tortevio.authentication.model.User
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.core.route.activity.CatalogParameter
import com.tortevio.core.route.activity.OrderInStoreRouteParameter
import com.tortevio.core.route.activity.OrderOnlineRouteParameter
import com.tortevio.core.route.activity.Scan2GoRouteParameter
import com.tortevio.core.route.activity.VoucherRouteParameter
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.route.fragment.PlpRouteParameter
import com.tortevio.core.route.fragment.ShopContextParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.viewmodel.BottomBarEvent
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.BottomTab
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarEvent
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.databinding.ActivityLaunchBinding
import com.tortevio.deeplink.repository.model.DeepLinkAction
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import com.tortevio.online.rating.RatingDialogParameters
import com.tortevio.search.model.SearchCategoryUi
import com.tortevio.search.model.SearchItemUi
import com.tortevio.session.dialog.route.SessionBottomSheetRoute
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import app.disposables.addTo
import app.disposables.onPause
import app.disposables.onStop
import app.store.openInStore
import app.ui.extensions.setVisible as visibleIf
import app.ui.extensions3.addCancelOption
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.showKeyboard
import app.util.TAG
import app.util.formatCurrency
import app.util.navigateSafely
import app.util.observeOnMainObservable as mainThread
import com.tortevio.core.extension.whenActivityResumed
import gesture.DebugGestureListener
import app.variants.Kind
import dagger.Lazy
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import navigator.RouterFragmentNavigator
import app.route.ResultLauncherRoute
import app.route2.AppRouter

class LaunchActivity : LaunchActivityBase() {

    /**
     * Registered once in onCreate and launched only when the view model emits
     * ViewAction.LaunchLoginWebview.
     */
    private lateinit var signInRouteForAuthentificatedWebview: ResultLauncherRoute
    /**
     * Price subscription feeding the cart button's text; it is live only while the toolbar's end
     * action is a CartAction, and it is also disposed in onStop.
     */
    private var cartTotalDisposable: Disposable? = null
    /**
     * Subscription to the search field's focus gains; it is replaced each time the search bar is
     * shown and disposed when it is hidden or in onStop.
     */
    private var searchInputDisposable: Disposable? = null
    /**
     * Subscription to the debounced search text; it has the same lifetime as
     * searchInputDisposable.
     */
    private var searchDebounceDisposable: Disposable? = null
    /**
     * Resolves the injected Dagger Lazy on first use, so the router is only built once the
     * activity needs it.
     */
    private val router: AppRouter by lazy { _router.get() }

    private val deepLinkViewModel: DeepLinkViewModel by viewModels()
    private val bottomBarViewModel: BottomBarViewModel by viewModels()
    private val toolbarViewModel: ToolbarViewModel by viewModels()

    private val launchViewModel: LaunchViewModel by viewModels()

    // Binding is inflated on first access and released when the activity is destroyed
    override val viewBinding: ActivityLaunchBinding by object : ReadOnlyProperty<AppCompatActivity, ActivityLaunchBinding> {
        // Cached binding; it is null before the first read and again after onDestroy, and a read
        // in either state inflates a new one.
        private var binding: ActivityLaunchBinding? = null

        // Runs when the delegate object is built during the activity's own field setup, so the
        // observer is in place before any lifecycle callback.
        init {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        // Returns the cached binding or inflates it from the activity's layoutInflater and stores
        // it, so all reads in one lifecycle share one view tree.
        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ActivityLaunchBinding {
            return binding ?: ActivityLaunchBinding.inflate(layoutInflater).also { binding = it }
        }
    }

    /**
     * Built once with an indefinite duration; it is shown when a deep link starts loading and
     * dismissed when any DeepLinkAction.ResultAction arrives.
     */
    private val snackbar: Snackbar by lazy {
        Snackbar.make(viewBinding.root, getString(R.string.label_loading), Snackbar.LENGTH_INDEFINITE)
    }
    /**
     * True means the next debounced search text reaches the view model. LoadingState and SetText
     * set it to false, and the text filter then drops one value and sets it back to true.
     */
    private var searchHandled: Boolean = true

    @Inject
    lateinit var featureToggles: AnalyticsManager

    @Inject
    lateinit var _router: Lazy<AppRouter>

    @Inject
    lateinit var browserTabs: BrowserTabs

    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * Hands the base class the same instance that viewModels() keeps for this activity.
     */
    override val viewModel: LaunchViewModel
        get() = launchViewModel

    /**
     * Built lazily so the fragment manager is only queried once the layout exists, which is first
     * needed in onCreate.
     */
    private val navHostFragment: NavHostFragment by lazy {
        (supportFragmentManager.findFragmentById(R.id.auchanNavHostFragment) as NavHostFragment)
            .apply {
                // The custom navigator is added before setGraph, because inflating the graph looks
                // up a navigator for each destination type and that lookup must find this one.
                navController.navigatorProvider
                    .addNavigator(
                        RouterFragmentNavigator(requireContext(), childFragmentManager, R.id.auchanNavHostFragment, router)
                    )
                navController.setGraph(R.navigation.core_navigation)
            }
    }

    /**
     * While the search overlay is visible, back closes the search instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (viewBinding.searchResultWrapper.isVisible) {
            handleSearchState(SearchState.ClearState)
        } else
            super.onBackPressed()
    }

    /**
     * The order matters: the binding is read first, which inflates it and sets it as the toolbar,
     * and only then is the bottom bar tied to the nav controller.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setSupportActionBar(viewBinding.toolbar)

        // Selecting an item lets the nav controller switch destinations; picking the current item
        // again goes to onNavItemReselected.
        viewBinding.bottomNavigation.setupWithNavController(navHostFragment.navController)
        viewBinding.bottomNavigation.setOnItemReselectedListener {
            onNavItemReselected(it)
        }

        // A launch URI is resolved with the second argument true, the same as in onNewIntent,
        // while links from the session dialog or DeepLinkViewModel use the default.
        intent?.data?.let {
            viewModel.resolveDeeplink(it, true)
        }

        viewModel.handleIntent(intent)

        // When sign-in returns a user, the webview reload waits until the activity is resumed,
        // since the result can arrive before the activity is back in front. A null user leaves the
        // webview as it is.
        signInRouteForAuthentificatedWebview = router.openSignIn(this) { user: User? ->
            if (user != null) {
                whenActivityResumed {
                    viewModel.reloadWebview()
                }
            }
        }
    }

    /**
     * Maps a BottomTab to its menu id. takeUnless returns null when that tab is already selected
     * and forceReload is false, so nothing happens. For example, CartTab while the tabStore item
     * is selected does nothing, but CartTab with forceReload true selects the tabStore item again.
     */
    private fun selectTab(tab: BottomTab, forceReload: Boolean = false) {
        val selectedItemId = viewBinding.bottomNavigation.selectedItemId
        val tabId = when (tab) {
            is BottomTab.AccountTab -> R.id.user_account_nav_host_fragment.takeUnless { selectedItemId == it && !forceReload }
            is BottomTab.CartTab -> R.id.tabStore.takeUnless { selectedItemId == it && !forceReload }
            is BottomTab.CategoryTab -> R.id.tabSearch.takeUnless { selectedItemId == it && !forceReload }
            is BottomTab.HomeTab -> R.id.tabHomeNavHost.takeUnless { selectedItemId == it && !forceReload }
        }

        if (tabId != null) {
            viewBinding.bottomNavigation.setSelectedItemId(tabId)
        }
    }

    /**
     * New intents reaching the running activity go through the same two steps as the launch intent
     * in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent?.data?.let {
            viewModel.resolveDeeplink(it, true)
        }

        viewModel.handleIntent(intent)

    }

    /**
     * Turns a reselected menu id back into its BottomTab and sends it to bottomBarViewModel.tabs,
     * then records the selection for tracking. An id with no mapping is ignored.
     */
    private fun onNavItemReselected(menuItem: MenuItem) {
        val tab = when (menuItem.itemId) {
            R.id.tabHomeNavHost -> BottomTab.HomeTab
            R.id.tabSearch -> BottomTab.CategoryTab
            R.id.tabStore -> BottomTab.CartTab
            R.id.user_account_nav_host_fragment -> BottomTab.AccountTab
            else -> null
        }

        if (tab != null) {
            bottomBarViewModel.tabs.onNext(tab)
            viewModel.trackTabSelected(viewBinding.bottomNavigation.selectedItemId)
        }
    }

    /**
     * Both subscriptions are made again on every resume and are added to the onPause holder, which
     * also runs the debug setup each time.
     */
    override fun onResume() {
        super.onResume()
        setupEnvironmentDebug()

        viewModel.viewState
            .mainThread()
            .subscribe {
                // Only HeaderState.Success changes the UI; every other header state is ignored
                // here.
                when (it) {
                    is HeaderState.Success -> {
                        updateNavBar(it)
                    }
                    else -> {
                    }
                }
            }
            .addTo(onPause)

        viewModel
            .searchState
            .mainThread()
            .subscribe {
                handleSearchState(it)
            }
            .addTo(onPause)
    }

    /**
     * Tapping outside the result list, on the dimmed wrapper, closes the search just as back does.
     */
    private fun onSearchWrapperClick(view: View) {
        handleSearchState(SearchState.ClearState)
    }

    /**
     * All streams below are subscribed on each start and added to the onStop holder, so their
     * events only reach a started activity.
     */
    override fun onStart() {
        super.onStart()

        viewBinding.searchResultWrapper.setOnClickListener {
            onSearchWrapperClick(it)
        }

        bottomBarViewModel.viewState
            .mainThread()
            .subscribe {
                Log.d(TAG, "Receive $it")
                // Reset and Hide only change the bar's visibility; NavigateToTab goes through
                // selectTab without forceReload, so asking for the current tab does nothing.
                when (it) {
                    is BottomBarEvent.NavigateToTab -> {
                        selectTab(it.tab)
                    }
                    is BottomBarEvent.Reset -> {
                        viewBinding.bottomNavigation.visibleIf(true)
                    }
                    is BottomBarEvent.Hide -> {
                        viewBinding.bottomNavigation.visibleIf(false)
                    }
                }
            }
            .addTo(onStop)

        toolbarViewModel.viewState
            .mainThread()
            .subscribe {
                Log.d(TAG, "Receive $it")
                when (it) {
                    is ToolbarEvent.ShowToolbar -> {
                        viewBinding.appBar.visibleIf(true)

                        // Filled by the branch for the current ToolbarUi kind; a kind not matched
                        // below leaves the subscriber early, and the action buttons keep their
                        // previous state.
                        var uiStartButton: ToolbarAction? = null
                        var uiEndButton: ToolbarAction? = null

                        when (val ui = it.ui) {
                            is ToolbarUi.SearchBar -> {
                                viewBinding.toolbarTitle.visibleIf(false)
                                setSearchBarVisible(true, ui.hint)

                                uiStartButton = ui.startButton
                                uiEndButton = ui.endButton
                            }
                            is ToolbarUi.Title -> {
                                viewBinding.toolbarTitle.visibleIf(true)
                                viewBinding.toolbarTitle.text = ui.title.resolve(viewBinding.toolbarTitle.context)

                                setSearchBarVisible(false)

                                uiStartButton = ui.startButton
                                uiEndButton = ui.endButton
                            }
                            is ToolbarUi.TitleCounter -> {
                                // The counter text is set even when it is hidden: a counter of 0
                                // hides the view, which still holds "0", and a counter of 3 shows
                                // "3".
                                viewBinding.toolbarCounter.visibleIf(ui.counter > 0)
                                viewBinding.toolbarCounter.text = ui.counter.toString()

                                viewBinding.toolbarTitle.visibleIf(true)
                                viewBinding.toolbarTitle.text = ui.title.resolve(viewBinding.toolbarTitle.context)

                                setSearchBarVisible(false)

                                uiStartButton = ui.startButton
                                uiEndButton = ui.endButton
                            }
                            else -> return@subscribe
                        }

                        // Applied only after a known ToolbarUi kind has set both values, so a null
                        // button is hidden on purpose.
                        updateActionButtons(uiStartButton, uiEndButton)

                    }
                    is ToolbarEvent.Hide -> {
                        viewBinding.appBar.visibleIf(false)
                        viewBinding.searchResultWrapper.visibleIf(false)
                    }
                }
            }
            .addTo(onStop)

        viewModel.actionState
            .mainThread()
            .subscribe {
                when (it) {
                    is ViewAction.ShowSessionDialog -> {
                        // The session sheet's result decides what follows: an empty result selects
                        // the home tab, a deep link result is resolved again through the view
                        // model, and any other result is ignored.
                        router.sessionRouteFromActivity(this) { result ->
                            when (result) {
                                is SessionBottomSheetRoute.Companion.Result.EmptyResult -> {
                                    selectTab(BottomTab.HomeTab)
                                }
                                is SessionBottomSheetRoute.Companion.Result.Deeplink -> {
                                    viewModel.resolveDeeplink(Uri.parse(result.deeplink))
                                }
                                else -> {
                                }
                            }
                        }.show(it.args)
                    }
                    is ViewAction.ReceiveDeepLinkState -> {
                        // A loading state only shows the snackbar; a resolved link is passed to
                        // deepLinkViewModel, whose viewState stream, subscribed further down, is
                        // where DeepLinkAction values are acted upon.
                        when (it.data) {
                            is DeeplinkState.LoadingDeeplink -> {
                                snackbar.show()
                            }
                            is DeeplinkState.Deeplink -> {
                                deepLinkViewModel.dispatchResult(it.data.deeplinkResult)
                            }
                        }

                    }
                    is ViewAction.OpenWebview -> {
                        openWebviewUrl(it.url)
                    }
                    is ViewAction.LaunchLoginWebview -> {
                        // Starts the sign-in route registered in onCreate; its callback asks for
                        // the webview to reload once a user comes back.
                        signInRouteForAuthentificatedWebview.launch()
                    }

                }
            }
            .addTo(onStop)

        // UrlAction sends a URL back into LaunchViewModel for resolving, which can start the
        // loading, then result, cycle again. ResultAction carries the final DeeplinkResult that
        // the branches below turn into navigation.
        deepLinkViewModel.viewState
            .mainThread()
            .subscribe {
                when (it) {
                    is DeepLinkAction.UrlAction -> {
                        viewModel.resolveDeeplink(Uri.parse(it.url))
                    }
                    is DeepLinkAction.ResultAction -> {
                        val result = it.result
                        // Dismissed before branching, so the loading snackbar also goes away for
                        // results that end up doing nothing.
                        snackbar.dismiss()
                        if (result is DeeplinkResult.AppStore) {
                            openInStore()
                        } else {
                            when (result) {
                                is DeeplinkResult.RateApp -> {
                                    // The greeting needs the signed-in user's name; with no user
                                    // the whole emission is dropped and no dialog opens.
                                    val name = authRepository.getCurrentUser()?.name ?: return@subscribe
                                    val parameters = RatingDialogParameters.createGreeting(applicationContext, name)
                                    navHostFragment.navController.navigateSafely(
                                        R.id.ratingDialogFragment,
                                        bundleOf(
                                            "PARAMETER" to parameters
                                        )
                                    )
                                }

                                is DeeplinkResult.Account -> {
                                    // Forcing the reload means selectTab selects the item again
                                    // even when it is already the selected one.
                                    selectTab(BottomTab.HomeTab, true)
                                }

                                is DeeplinkResult.Catalog -> {
                                    // A catalog without a page starts at index 0; for example ById
                                    // with page null gives indexPagePosition 0.
                                    val parameter =
                                        when (result) {
                                            is DeeplinkResult.Catalog.List -> CatalogParameter.List
                                            is DeeplinkResult.Catalog.ById -> CatalogParameter.OperationId(
                                                result.catalogId,
                                                indexPagePosition = result.page ?: 0
                                            )
                                        }
                                    router.catalogRouteFromActivity(this).launch(parameter)
                                }

                                is DeeplinkResult.ChallengeBeltalix -> {
                                    router.defiBeltalixRouteFromActivity(this).launch(result.parameter)
                                }

                                is DeeplinkResult.Favorite -> {
                                    // The favorites list is reached through an action of whichever
                                    // destination is current after the tab switch; if that
                                    // destination has no such action, nothing more happens.
                                    selectTab(BottomTab.CartTab)

                                    navHostFragment.navController
                                        .currentDestination
                                        ?.let {
                                            it.getAction(R.id.favoritesListFragment)?.let {
                                                navHostFragment.navController.navigateSafely(it.destinationId)
                                            }
                                        }

                                }
                                is DeeplinkResult.Homepage -> {
                                    selectTab(BottomTab.CartTab, true)
                                }
                                is DeeplinkResult.LoyaltyCard -> {
                                    // The kind of loyalty card link is written onto the activity's
                                    // own intent action before the forced tab switch; other
                                    // LoyaltyCard kinds leave the intent unchanged.
                                    when (result) {
                                        is DeeplinkResult.LoyaltyCard.Add -> {
                                            intent.action = "CREATE"
                                        }
                                        is DeeplinkResult.LoyaltyCard.Preference -> {
                                            intent.action = "PREFERENCE"
                                        }
                                        else -> {
                                        }
                                    }

                                    selectTab(BottomTab.CategoryTab, true)
                                }
                                is DeeplinkResult.Order -> {
                                    when (result) {
                                        is DeeplinkResult.Order.OnlineDetail -> {
                                            router.orderOnlineRouteFromActivity(this).launch(
                                                OrderOnlineRouteParameter.Detail(
                                                    result.orderId,
                                                    result.subOrderId,
                                                    result.applicationId
                                                )
                                            )
                                        }
                                        is DeeplinkResult.Order.OnlineList -> {
                                            router.orderOnlineRouteFromActivity(this).launch(OrderOnlineRouteParameter.List)
                                        }
                                        is DeeplinkResult.Order.StoreList -> {
                                            // The store order list is opened only when the view
                                            // model holds a user id; otherwise the link is
                                            // ignored.
                                            viewModel.userRcwId?.let {
                                                router.orderInStoreRouteFromActivity(this).launch(
                                                    OrderInStoreRouteParameter(viewModel.loyaltyCardNumber, it)
                                                )
                                            }
                                        }
                                    }
                                }
                                is DeeplinkResult.PDP -> {
                                    // The product reference is wrapped as
                                    // PdpRouteParameter.ByReference and sent under the "PARAMETER"
                                    // key, which every navigation in this class uses for its
                                    // argument.
                                    selectTab(BottomTab.CartTab)
                                    val pdpBundle = PdpRouteParameter.ByReference(result.productReference)
                                    navHostFragment.navController
                                        .currentDestination
                                        ?.let {
                                            it.getAction(R.id.pdpFragment)?.let {
                                                navHostFragment.navController.navigateSafely(
                                                    it.destinationId,
                                                    bundleOf(
                                                        "PARAMETER" to pdpBundle
                                                    )
                                                )
                                            }
                                        }

                                }
                                is DeeplinkResult.PLP -> {
                                    selectTab(BottomTab.CartTab)
                                    // Keyword links with no filters get an empty list, while
                                    // category links pass their filters on as they are, null
                                    // included.
                                    val parameter =
                                        when (result) {
                                            is DeeplinkResult.PLP.ByCategory -> PlpRouteParameter.ByCategory(
                                                result.catId,
                                                null,
                                                result.filters,
                                                sortId = result.sort
                                            )
                                            is DeeplinkResult.PLP.ByKeyword -> PlpRouteParameter.ByKeyword(
                                                result.keyword,
                                                null,
                                                result.filters ?: emptyList(),
                                                result.sort
                                            )
                                        }

                                    navHostFragment.navController
                                        .currentDestination
                                        ?.let {
                                            it.getAction(R.id.plpFragment)?.let {
                                                navHostFragment.navController.navigateSafely(
                                                    it.destinationId,
                                                    bundleOf(
                                                        "PARAMETER" to parameter
                                                    )
                                                )
                                            }
                                        }

                                }
                                is DeeplinkResult.Scan2GO -> {
                                    router.s2gRouteFromActivity(this).launch(Scan2GoRouteParameter(result.storeId))
                                }
                                is DeeplinkResult.Shop -> {
                                    selectTab(BottomTab.CartTab)
                                    // A shop link without a category falls back to a fixed
                                    // category id; the shop id and name travel with it as
                                    // ShopContextParameter.
                                    val byCategoryParamter = PlpRouteParameter.ByCategory(
                                        result.categoryId ?: "B2CD_MAIN_FOOD_SALES",
                                        ShopContextParameter(
                                            result.shopId,
                                            result.shopName
                                        ),
                                        result.filters,
                                        sortId = result.sort
                                    )

                                    navHostFragment.navController
                                        .currentDestination
                                        ?.let {
                                            it.getAction(R.id.plpFragment)?.let {
                                                navHostFragment.navController.navigateSafely(
                                                    it.destinationId,
                                                    bundleOf(
                                                        "PARAMETER" to byCategoryParamter
                                                    )
                                                )
                                            }
                                        }

                                }
                                is DeeplinkResult.ShopInShop -> {
                                    selectTab(BottomTab.CartTab)
                                    val shopInShopParameter = PlpRouteParameter.ByShopInShop(result.shopId)

                                    navHostFragment.navController
                                        .currentDestination
                                        ?.let {
                                            it.getAction(R.id.plpFragment)?.let {
                                                navHostFragment.navController.navigateSafely(
                                                    it.destinationId,
                                                    bundleOf(
                                                        "PARAMETER" to shopInShopParameter
                                                    )
                                                )
                                            }
                                        }
                                }
                                is DeeplinkResult.Wishlist -> {
                                    selectTab(BottomTab.CartTab)
                                    navHostFragment.navController
                                        .currentDestination
                                        ?.let {
                                            it.getAction(R.id.wishList)?.let {
                                                navHostFragment.navController.navigateSafely(it.destinationId)
                                            }
                                        }
                                }
                                is DeeplinkResult.WebView -> {

                                    //When the deeplink require login, open it in chrome tab
                                    if (result.requireAuthorization) {
                                        browserTabs.launch(this, result.url)
                                    } else {
                                        // External links for a logged-out user are only stored in
                                        // the view model and not opened here; every other link
                                        // that needs no authorization opens in the in-app browser
                                        // destination.
                                        if (result.isExternal && !viewModel.isLoggedIn) {
                                            viewModel.setWebviewUrl(result.url)
                                        } else
                                            openWebviewUrl(result.url)
                                    }
                                }
                                is DeeplinkResult.IdentifyAtLandmark -> {
                                    router.identifyAtLandmarkRouteFromActivity(this).start()
                                }
                                is DeeplinkResult.LoyaltyVoucher -> {
                                    val parameter = VoucherRouteParameter(result.cardNumber, result.destination)
                                    router.voucherRouteFromActivity(this).launch(parameter)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }.addTo(onStop)
    }

    /**
     * Opens the URL only when the current destination has an action to browser_fragment; from any
     * other destination the call does nothing.
     */
    private fun openWebviewUrl(deeplinkUrl: String) {
        navHostFragment.navController
            .currentDestination
            ?.let {
                it.getAction(R.id.browser_fragment)?.let {
                    navigateWithUrl(it, deeplinkUrl)
                }
            }
    }

    /**
     * Always builds a Url parameter with its second argument true and navigates to the action's
     * destination instead of running the action itself.
     */
    private fun navigateWithUrl(action: NavAction, url: String) {
        val parameter = WebviewRouteParameter.Url(url, true)
        navHostFragment.navController.navigateSafely(
            action.destinationId,
            bundleOf("PARAMETER" to parameter)
        )
    }

    /**
     * The three search and cart subscriptions live in fields rather than in the onStop holder, so
     * they are disposed by hand here.
     */
    override fun onStop() {
        super.onStop()
        cartTotalDisposable?.dispose()
        searchDebounceDisposable?.dispose()
        searchInputDisposable?.dispose()
    }

    // Shortcut to the environment chooser on the first tab, only for QA builds
    private fun setupEnvironmentDebug() {
        // Reaches the first item view through the BottomNavigationView's first child, its menu
        // view; the casts are safe calls, so a different view tree makes this a no-op.
        if ("prod".equals("QA", true)) {
            (viewBinding.bottomNavigation.getChildAt(0) as? BottomNavigationMenuView)?.let { menuView ->
                (menuView.getChildAt(0) as? BottomNavigationItemView)?.let {
                    // Up to Android 7.0 a DebugGestureListener is attached to the item; newer
                    // versions use a long press that consumes the event by returning true.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                        DebugGestureListener(this, it) {
                            CoreNavigationDirections.actionOpenChoiceEnvironment().let { d ->
                                navHostFragment.navController.navigate(d)
                            }
                        }
                    } else {
                        it.setOnLongClickListener {
                            CoreNavigationDirections.actionOpenChoiceEnvironment().let { d ->
                                navHostFragment.navController.navigate(d)
                            }
                            true
                        }
                    }
                }
            }
        }
    }

    /**
     * Showing the bar sets up its hint, listeners, adapter and both Rx streams again each time;
     * hiding it ends the streams and closes the result overlay.
     */
    private fun setSearchBarVisible(isVisible: Boolean, @StringRes hint: Int? = null) {
        viewBinding.searchBar.visibleIf(isVisible)

        if (isVisible) {
            // A null hint resource leaves the field with an empty hint.
            viewBinding.searchBar.hint = hint?.let { getString(it) } ?: ""
            viewBinding.searchBar.addCancelOption()
            // Enter, the search key and a null action all submit the current text; the listener
            // returns true for every action, so the keyboard never acts on them itself.
            viewBinding.searchBar.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_NULL
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == KeyEvent.KEYCODE_ENTER
                ) {
                    viewModel.onSearchSubmitted(v.text.toString())
                }
                return@setOnEditorActionListener true
            }

            viewBinding.searchResultList.layoutManager = LinearLayoutManager(this)
            viewBinding.searchResultList.adapter = searchAdapter

            viewBinding.searchCancelButton.setOnClickListener {
                viewModel.onSearchCleared()
            }

            // The old subscription is disposed before the new stream is built, so focus events are
            // not handled twice for one gain.
            searchInputDisposable?.dispose()

            // skipInitialValue ignores the focus state read at subscription time; only focus gains
            // pass, each mapped to the text in the field at that moment.
            replaceSearchInputDisposable(viewBinding.searchBar.focusChanges()
                .skipInitialValue()
                .filter { it }
                .map { viewBinding.searchBar.text.toString() }
                .subscribe {
                    viewModel.onSearchFocused(it)
                })

            // Disposed before the new text stream subscribes, so there is never more than one
            // debounced text stream at a time.
            searchDebounceDisposable?.dispose()

            // The first text change after a programmatic update is skipped
            replaceSearchDebounceDisposable(viewBinding.searchBar.textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .debounce(500, TimeUnit.MILLISECONDS)
                .mainThread()
                .filter {
                    // This check runs after the debounce and on the main thread, so it reads and
                    // flips searchHandled on the same thread that handleSearchState uses.
                    return@filter if (searchHandled)
                        true
                    else {
                        searchHandled = !searchHandled
                        false
                    }
                }
                .subscribe {
                    // After 500 ms without typing only the latest text is sent: typing "mi" and
                    // then "milk" within that window sends "milk", and "  milk " is sent as
                    // "milk".
                    viewModel.onSearchTextChanged(it.trim().toString())
                })
        } else {
            searchDebounceDisposable?.dispose()
            searchInputDisposable?.dispose()
            hideSearchResults()
        }
    }

    /**
     * Built during construction; the click callbacks read viewModel only when an item is tapped.
     */
    private val searchAdapter = SearchAdapter(emptyList(),
        { item: SearchItemUi ->
            viewModel.onRecentClick(item)
        },
        { item: SearchItemUi ->
            viewModel.onItemSearchClick(item)
        },
        { category: SearchCategoryUi ->
            viewModel.onCategorySearchClick(category)
        })

    /**
     * Applies a SearchState from the view model, received while resumed, or a clear state from
     * back presses and taps outside the list.
     */
    private fun handleSearchState(state: SearchState) {
        when (state) {
            is SearchState.ShowList -> {
                // The list gets its partial, wrap-content height only when it holds at least one
                // SearchItemUi; a list with only categories gets the 0 height instead.
                val showHeader = state.data.any { it is SearchItemUi }

                searchAdapter.setItems(state.data)

                showSearchResults(showHeader)
            }
            is SearchState.ShowPopularList -> {
                // Handled the same way as ShowList: same adapter update and same height rule.
                val showHeader = state.data.any { it is SearchItemUi }

                searchAdapter.setItems(state.data)

                showSearchResults(showHeader)
            }
            is SearchState.ClearState -> {
                // The reset changes no text, so the flag is set so that the next typed query is
                // sent. Focus moves to the app bar, so the next tap on the search bar counts as a
                // new focus gain.
                searchHandled = true
                hideKeyboard()
                hideSearchResults()
                viewBinding.searchBar.clearFocus()
                viewBinding.appBar.requestFocus()
            }
            is SearchState.LoadingState -> {
                // Clearing the text will cause one text change, and the false flag makes the
                // debounced filter drop it so the view model gets no empty query.
                searchHandled = false
                viewBinding.searchBar.text?.clear()
                showKeyboard(viewBinding.searchBar)

            }
            is SearchState.DismissState -> {
                // Empties the adapter as well as hiding the overlay, so old results do not appear
                // on the next show.
                searchAdapter.setItems(emptyList())
                hideSearchResults()
            }
            is SearchState.SetText -> {
                // The text set here is shown without being sent back as a new query, because the
                // flag drops the text change it causes.
                searchHandled = false
                viewBinding.searchBar.setText(state.data)
            }
            is SearchState.ShowPLP -> {

                // A known category opens the listing by category; otherwise the raw keyword is
                // used, and either way only if the current destination has an action to
                // plpFragment.
                val parameter = state.categoryId?.let { id ->
                    PlpRouteParameter.ByCategory(id, null)
                } ?: PlpRouteParameter.ByKeyword(state.keyword, null)
                navHostFragment.navController.currentDestination?.let { graph ->
                    graph.getAction(R.id.plpFragment)?.let {
                        navHostFragment.navController.navigate(
                            it.destinationId,
                            bundleOf(
                                "PARAMETER" to parameter,
                            )
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The delayed transition has to start before the layout change so the height and visibility
     * change animate. In a ConstraintLayout a height of 0 means match constraints, so false lets
     * the constraints size the list, while true wraps it to its items.
     */
    private fun showSearchResults(showPartially: Boolean) {
        TransitionManager.beginDelayedTransition(
            viewBinding.mainContainer, AutoTransition()
                .setInterpolator(AccelerateDecelerateInterpolator())
        )

        val layoutParameters = viewBinding.searchResultList.layoutParams as ConstraintLayout.LayoutParams

        layoutParameters.height = if (showPartially)
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            0

        viewBinding.searchResultList.layoutParams = layoutParameters
        viewBinding.searchResultWrapper.visibleIf(true)
    }

    /**
     * Starts a transition only when there is something to hide, so hiding an already hidden
     * overlay does nothing.
     */
    private fun hideSearchResults() {
        if (viewBinding.searchResultWrapper.isVisible) {
            TransitionManager.beginDelayedTransition(
                viewBinding.mainContainer, AutoTransition()
                    .setInterpolator(AccelerateDecelerateInterpolator())
            )
            viewBinding.searchResultWrapper.visibleIf(false)
        }
    }

    /**
     * Each replace helper disposes the previous subscription before storing the new one, so each
     * field holds at most one live subscription.
     */
    private fun replaceCartDisposable(value: Disposable) {
        cartTotalDisposable?.dispose()
        cartTotalDisposable = value
    }

    private fun replaceSearchInputDisposable(value: Disposable) {
        searchInputDisposable?.dispose()
        searchInputDisposable = value
    }

    private fun replaceSearchDebounceDisposable(value: Disposable) {
        searchDebounceDisposable?.dispose()
        searchDebounceDisposable = value
    }

    private fun updateNavBar(data: HeaderState.Success) {
        // The tab title shows the loyalty balance text when the header has one and falls back to a
        // string resource otherwise.
        viewBinding.bottomNavigation.menu.findItem(R.id.tabSearch).title = data.loyaltyCardBalance ?: getString(
            R.string.auchan_loyalty_card
        )

        // FirstKind and ThirdKind get the filled icon; every other kind gets the outline icon.
        val icon = data.iconState.let {
            when (it) {
                is Kind.FirstKind,
                is Kind.ThirdKind
                -> R.drawable.ic_auchan

                else -> R.drawable.ic_auchan_outline
            }

        }

        viewBinding.bottomNavigation.menu.findItem(R.id.tabHomeNavHost).setIcon(
            ContextCompat.getDrawable(
                this,
                icon
            )
        )

        // Unless the state is ThirdKind, any extra view past the first two children of the fourth
        // item view is removed; the count check means running this twice does nothing the second
        // time.
        if (data.iconState !is Kind.ThirdKind) {
            (viewBinding.bottomNavigation.getChildAt(0) as? BottomNavigationMenuView)?.let { menuView ->
                (menuView.getChildAt(3) as? BottomNavigationItemView)?.let { accountView ->
                    if (accountView.childCount > 2) {
                        accountView.removeView(accountView.getChildAt(2))
                    }
                }
            }
        }

    }

    /**
     * Sets both toolbar button slots from the ToolbarActions of the current toolbar UI; a null
     * action hides its slot.
     */
    private fun updateActionButtons(
        start: ToolbarAction?,
        end: ToolbarAction?
    ) {
        // The start slot has no cart variant, so a CartAction there throws instead of being shown.
        when (start) {
            is ToolbarAction.CartAction -> {
                throw IllegalArgumentException("Not Handled in this Activity")
            }
            is ToolbarAction.IconAction -> {
                viewBinding.startButton.setOnClickListener {
                    start.onClick()
                }
                viewBinding.startButton.setImageResource(start.res)
                viewBinding.startButton.visibleIf(true)
            }
            else -> viewBinding.startButton.visibleIf(false)
        }

        when (end) {
            is ToolbarAction.CartAction -> {
                // The cart button takes the place of the end icon, and its text follows
                // viewModel.price, formatted as currency on the main thread, until another end
                // action replaces this subscription or onStop disposes it.
                viewBinding.endButton.visibleIf(false)
                viewBinding.cartButton.visibleIf(true)
                viewBinding.cartButton.setOnClickListener {
                    end.onClick()
                }

                cartTotalDisposable?.dispose()
                replaceCartDisposable(viewModel.price
                    .mainThread()
                    .subscribe {
                        viewBinding.cartButton.text = it.formatCurrency()
                    }
                )
            }
            is ToolbarAction.IconAction -> {
                viewBinding.endButton.setOnClickListener {
                    end.onClick()
                }
                viewBinding.endButton.setImageResource(end.res)

                // Switching the end slot to an icon stops the price updates and hides the cart
                // button, so only one of the two end views is ever visible.
                cartTotalDisposable?.dispose()
                viewBinding.cartButton.visibleIf(false)
                viewBinding.endButton.visibleIf(true)

            }
            else -> {
                // With no end action both end views are hidden and price updates stop.
                cartTotalDisposable?.dispose()
                viewBinding.cartButton.visibleIf(false)
                viewBinding.endButton.visibleIf(false)
            }
        }
    }

}
