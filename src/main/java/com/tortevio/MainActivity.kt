/*
 * Runs the app's single-activity shell: a top-level navigation host driven by the bottom
 * navigation bar, a search bar whose suggestions overlay the content, a cart button, and the
 * routing of product, URL and deep-link requests into that host. setupViews wires all of this
 * once, starting with setupNavigation, which initializes the lateinit navController and
 * fragmentFactory that later listeners and onDestroy read. A destination change on the outer
 * NavController triggers a posted lookup of the visible tab's nested NavController. That nested
 * controller's own destination changes then drive the search back button and the product-detail
 * layout. The fields isSubDestination, skipTabAnalytics and searchBarFocused carry state between
 * these listeners, and onDestroy detaches the listeners and pending runnables registered here.
 */
package com.tortevio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Explode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.transition.ChangeBounds
import com.tortevio.android.R
import com.tortevio.core.airship.listener.AirshipListener
import com.tortevio.core.deeplink.createDeepLink
import com.tortevio.core.environment.Environment
import com.tortevio.core.extension.diacritic
import app.util.dpToPx
import com.tortevio.core.extension.openStorePage
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.NavigationAction
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.navigation.data.ProductListParameter
import com.tortevio.core.navigation.data.ProductParameter
import com.tortevio.core.navigation.data.StoreLocatorMode
import com.tortevio.core.navigation.data.StoreLocatorOpenFrom
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.core.repositories.auth.AuthRepository2
import com.tortevio.core.repositories.auth.data.User
import com.tortevio.core.repositories.product.data.Product
import com.tortevio.core.repositories.search.data.SuggestKeyword
import com.tortevio.core.repositories.search.data.getOfferIds
import com.tortevio.core.repositories.search.data.getReferenceValues
import com.tortevio.databinding.ActivityMainBinding
import com.tortevio.environment.choice.ChoiceEnvironmentBottomSheetDialog
import com.tortevio.navigation_categories_products_base.NavigationViewModel
import com.tortevio.product.ui.bottomSheet.ProductBottomSheetDialog
import com.tortevio.product.ui.items.ProductItem
import com.tortevio.product.ui.myproducts.wishlist.bottomsheet.data.WishListSelectedResult
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.base.SubScrollable
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.addItemSpacing
import app.ui.extensions.setVisible
import com.tortevio.ui.bindings.shouldBeExpanded
import com.tortevio.ui.bindings.shouldBeVisible
import com.tortevio.ui.extensions.dialog
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.observeEvents
import com.tortevio.ui.extensions.setupEditText
import app.ui.extensions3.showKeyboard
import com.tortevio.ui.navigator.NavigatorHelper
import com.tortevio.ui.outline.OutlineClipProvider
import com.tortevio.ui.search.analytics.SearchAnalytics
import com.tortevio.ui.search.apdater.SearchAdapter
import com.tortevio.ui.search.item.ProductSuggestItem
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.snackbar.Snackbar
import com.urbanairship.automation.InAppAutomation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Also receives results from ProductBottomSheetDialog through onBottomSheetResult, where the
 * request code decides whether a product page, a wishlist snackbar or a sign-in deep link follows.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(R.layout.activity_main),
    ProductBottomSheetDialog.Companion.BottomSheetListener {

    private val authService by navHostViewModels<AuthRepository2>(R.id.main_container_view)

    /**
     * Both directions go through this router: observeNavigationEvents registers this activity's
     * open-navigation, product-list, product and URL callbacks on it, and several methods here
     * post product, product-list and navigation events to it.
     */
    private val navigationRouter by navHostViewModels<NavigationViewModel2>(R.id.main_container_view)

    private val environment by inject<Environment>()

    private val airshipListener by inject<AirshipListener>()

    private val mainViewModel: MainViewModel by viewModel()

    /**
     * Mirrors the search bar's focus and is set by the focus listener in observeViewModel;
     * afterTextChanged reads it so that only edits made while the bar is focused reach the view
     * model.
     */
    private var searchBarFocused = false

    private lateinit var navController: NavController
    private lateinit var fragmentFactory: MainFragmentFactory
    /**
     * True when the visible tab's nested controller is away from its start destination; while it
     * is true, clearSearch and the suggestion observer leave the search back button alone because
     * navigation needs it.
     */
    private var isSubDestination = false
    /**
     * Set just before a tab is switched by code rather than by a tap, so trackTabSelection skips
     * the tab analytics event once; trackTabSelection clears it again after every run.
     */
    private var skipTabAnalytics = false

    /**
     * Kept in a field so onDestroy can unregister the same listener instance from the outer
     * controller.
     */
    private lateinit var onNavControllerDestinationChangedListener: NavController.OnDestinationChangedListener

    /**
     * Both runnables are held as fields rather than lambdas at the call site, so onDestroy can
     * remove any still pending from the views they were posted on.
     */
    private val focusSearchRunnable = Runnable { viewBinding.searchBar.requestFocus() }
    private val selectHomeRunnable = Runnable { viewBinding.bottomNavigation.selectedItemId = R.id.homeFragment }

    companion object

    override fun provideViewModel(): MainViewModel = getMainViewModel()

    /**
     * Window.requestFeature only takes effect before the content view is set, so this has to run
     * before the layout is inflated.
     */
    override fun setupWindow() {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.exitTransition = Explode()
        window.enterTransition = Explode()
    }

    /**
     * Order matters: setupNavigation initializes navController and fragmentFactory, which the
     * listeners registered afterwards and onDestroy rely on.
     */
    override fun setupViews() {
        viewBinding.viewModel = getMainViewModel()
        setupNavigation()

        observeNavigationEvents()
        setupTouchListener()
        observeViewModel()
        setupFab()

        observeAuthEvents()
        showRateDialog()

        observeUrlEvents()
        observeCategoryUrls()
    }

    /**
     * Removes the in-app message listener, the outer destination listener, and any runnables still
     * queued on the search bar and the bottom navigation before the activity goes away.
     */
    override fun onDestroy() {
        InAppAutomation.shared().inAppMessageManager.removeListener(airshipListener)
        navController.removeOnDestinationChangedListener(onNavControllerDestinationChangedListener)

        viewBinding.searchBar.removeCallbacks(focusSearchRunnable)
        viewBinding.bottomNavigation.removeCallbacks(selectHomeRunnable)

        super.onDestroy()
    }

    /**
     * OVERRIDE SYSTEM METHODS
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The extra is read untyped; it matches only when it holds the same Int as the action id,
        // in which case the navigation tab is selected before the deep link is handled.
        val event = intent?.extras?.get(Intent.EXTRA_KEY_EVENT)
        if (event == R.id.action_open_navigation) {
            viewBinding.bottomNavigation.selectedItemId = R.id.navigationFragment
        }

        // Any deep link in the new intent is then handled by the outer controller, whether or not
        // the tab was just switched.
        navController.handleDeepLink(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the launch intent's URI goes to the view model here; a launch without data passes
        // two nulls.
        getMainViewModel().handleDeepLink(intent.data?.path, intent.data?.lastPathSegment)
    }

    override fun onBackPressed() {
        // Back is consumed in priority order: an open search is closed first, then the visible
        // tab's nested back stack is popped, then the home tab is selected, and only on the home
        // tab with nothing to pop does the default back handling run.
        if (getMainViewModel().isSearchOpen()) {
            this.clearSearch()
            return
        }

        val child = getNavController()
        when {
            // getNavController is null when the visible tab has no nested NavHostFragment, which
            // skips this branch.
            child?.previousBackStackEntry != null -> {
                child.navigateUp()
            }
            viewBinding.bottomNavigation.selectedItemId != R.id.homeFragment -> {
                viewBinding.bottomNavigation.selectedItemId = R.id.homeFragment
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onBottomSheetResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Any result other than RESULT_OK is passed on without acting on it.
        if (!(resultCode == Activity.RESULT_OK)) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        when (requestCode) {
            // The search is closed before the product opens so the suggestion overlay does not
            // stay over it; a missing product extra stops here after the search has been cleared.
            1100, 1200 -> {
                clearSearch()

                val product = data?.getParcelableExtra<Product>("EXTRA_PRODUCT")
                    ?: return

                val item = product.item

                // Posts the product's id, offer ids and reference values as a one-shot event on
                // the shared router.
                navigationRouter.productEvent.postValue(
                    LiveDataEvent(
                        ProductParameter(
                            id = item.id,
                            offerIds = item.getOfferIds(),
                            referenceValues = item.getReferenceValues()
                        )
                    )
                )
            }

            1300 -> {
                val productName = data?.getStringExtra("EXTRA_PRODUCT_NAME")
                val wishListSelectedResult =
                    data?.getParcelableExtra<WishListSelectedResult>("EXTRA_WISHLIST_NAME")
                // The snackbar text depends on how many wishlists the product was added to: zero
                // shows nothing, one names that list, and any other count shows the number, so
                // three lists put "3" into the text.
                when {
                    wishListSelectedResult?.wishlistNames?.size == 0 -> return
                    wishListSelectedResult?.wishlistNames?.size == 1 -> {
                        val listName =
                            getString(
                                R.string.wishlist_product_add_one_list,
                                productName,
                                wishListSelectedResult!!.wishlistNames!![0]
                            )
                        Snackbar
                            .make(
                                viewBinding.snackbarContainer, listName,
                                Snackbar.LENGTH_LONG
                            )
                            .show()
                    }
                    else -> {
                        val listName =
                            getString(
                                R.string.wishlist_product_add_one_more_list,
                                productName,
                                wishListSelectedResult?.wishlistNames?.size.toString()
                            )
                        Snackbar
                            .make(
                                viewBinding.snackbarContainer, listName,
                                Snackbar.LENGTH_LONG
                            )
                            .show()
                    }
                }
            }

            // Codes 1400 and 1500 are handled identically: both build the same sign-in deep link
            // and hand it to the router's deep link handler, and nothing happens when no handler
            // is set.
            1400 -> {
                val deepLink = createDeepLink(
                    this,
                    R.string.deep_link_sign,
                    getString(R.string.deep_link_sign_type) to getString(R.string.deep_link_sign_type_sign_in),
                )

                navigationRouter.deepLinkHandler?.invoke(deepLink.toString())
            }

            1500 -> {
                val deepLink = createDeepLink(
                    this,
                    R.string.deep_link_sign,
                    getString(R.string.deep_link_sign_type) to getString(R.string.deep_link_sign_type_sign_in),
                )

                navigationRouter.deepLinkHandler?.invoke(deepLink.toString())
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * PRIVATE METHODS
     */
    private fun setSearchBackButton(value: Boolean) {
        // Runs only when the requested state differs from the current one, judged by the container
        // width (zero means collapsed), or when the button reports transient state; otherwise
        // repeated calls with the same value do nothing.
        if (viewBinding.backButton.hasTransientState() || (viewBinding.backButtonContainer.width == 0 && value) || (viewBinding.backButtonContainer.width != 0 && !value)) {
            viewBinding.backButtonContainer
                .shouldBeVisible(value, fadeAnimation = true)

            viewBinding.backButtonContainer.shouldBeExpanded(value, true)

            viewBinding.backButton.run {
                // When showing, the button is first reset to invisible at scale zero so it grows
                // from nothing over 400 ms; hiding shrinks and fades it over 250 ms from its
                // current state.
                val animator: ViewPropertyAnimator = if (value) {
                    scaleX = 0f
                    scaleY = 0f
                    alpha = 0f

                    animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(400)

                } else {
                    animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .alpha(0f)
                        .setDuration(250)
                }

                animator.start()
            }
        }
    }

    /**
     * Clears the text before resetting the view model's search state and hiding the keyboard. The
     * back button is hidden only when no nested destination needs it, and the layout returns to
     * the normal bottom-navigation arrangement.
     */
    private fun clearSearch() {
        viewBinding.searchBar.text?.clear()
        getMainViewModel().dismissSearch()
        hideKeyboard()
        if (!isSubDestination) {
            setSearchBackButton(false)
        }
        updateSearchLayout(false)
    }

    /**
     * With show = true, the bottom navigation's top is anchored to the parent's bottom, which
     * pushes the bar just below the screen, and the content container stretches to the parent's
     * bottom. With show = false, the bar is re-anchored to the bottom and the content ends at the
     * bar's top.
     */
    private fun updateSearchLayout(show: Boolean) {
        val transition = ChangeBounds()
            .also {
                it.setDuration(200L)
                it.excludeTarget(viewBinding.backButtonContainer, true)
                it.excludeTarget(viewBinding.headerLayout, true)
                it.excludeTarget(viewBinding.contentContainer, true)
            }

        // Cloning copies the live constraints, so only the anchors changed below differ when the
        // set is applied.
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.constraintLayout)

        if (show) {
            constraintSet.clear(
                viewBinding.bottomNavigation.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                viewBinding.bottomNavigation.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                viewBinding.contentContainer.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        } else {
            constraintSet.connect(
                viewBinding.bottomNavigation.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
            )

            constraintSet.clear(viewBinding.bottomNavigation.id, ConstraintSet.TOP)

            constraintSet.connect(
                viewBinding.contentContainer.id, ConstraintSet.BOTTOM,
                R.id.bottom_navigation, ConstraintSet.TOP
            )
        }

        // Only showing is animated, over 200 ms, with the back button container, header and
        // content container excluded from the bounds change; hiding snaps back immediately.
        if (show) {
            TransitionManager.beginDelayedTransition(viewBinding.constraintLayout, transition)
        }
        constraintSet.applyTo(viewBinding.constraintLayout)
    }

    /**
     * Reaches the navigation tab's view model through the fragment factory installed in
     * setupNavigation; returns null when the host, the factory or its navigation fragment is
     * missing.
     */
    private fun getNavigationViewModel(): NavigationViewModel? {
        val navHostFragment = findNavHostFragment()

        return (navHostFragment?.childFragmentManager?.fragmentFactory as? MainFragmentFactory)
            ?.navigationFragment
            ?.navigationViewModel
    }

    /**
     * Returns the single lazily created view model, so the binding, provideViewModel and every
     * observer here share one instance.
     */
    private fun getMainViewModel() = mainViewModel

    /**
     * Returns the nested controller of the visible tab, not the outer navController field.
     */
    private fun getNavController(): NavController? {
        return findSubNavHostFragment()?.navController
    }

    private fun findNavHostFragment(): NavHostFragment? {
        return supportFragmentManager.findFragmentById(R.id.main_container_view) as? NavHostFragment
    }

    /**
     * Looks up the NavHostFragment nested inside the currently visible tab fragment of the main
     * host. It yields null when there is no visible fragment or no nested host, and also when the
     * lookup throws.
     */
    private fun findSubNavHostFragment(): NavHostFragment? {
        return kotlin.runCatching {
            val navHostFragment = findNavHostFragment()

            navHostFragment?.childFragmentManager?.fragments?.firstOrNull { it.isVisible }?.let {
                return@runCatching it.childFragmentManager.fragments
                    .filterIsInstance<NavHostFragment>()
                    .firstOrNull()
            }
            return@runCatching null

        }.getOrNull()
    }

    /**
     * Called from the outer destination listener after a tab change. Besides analytics, it
     * switches the header between the search container (home, products and navigation tabs) and
     * the account header (account tab).
     */
    private fun trackTabSelection() {
        when (viewBinding.bottomNavigation.selectedItemId) {
            R.id.accountFragment -> {
                if (!skipTabAnalytics) {
                    analytics().trackEvent(
                        world = "ACCOUNT",
                        category = "ACCOUNT_HOME",
                        type = "navigation",
                        action = "account_connection",
                        label = "my_account_anonymous",
                    )
                }
                viewBinding.searchContainer.visibility = View.GONE
                viewBinding.accountHeader.visibility = View.VISIBLE
            }

            R.id.homeFragment -> {
                if (!skipTabAnalytics) {
                    analytics().trackEvent(
                        world = "HOME",
                        category = "CONTENT",
                        type = "navigation",
                        action = "home",
                        label = "click"
                    )
                }
                viewBinding.searchContainer.visibility = View.VISIBLE
                viewBinding.accountHeader.visibility = View.GONE
            }

            R.id.myProductsFragment -> {
                if (!skipTabAnalytics) {
                    analytics().trackEvent(
                        world = "CUSTOMER",
                        category = "FREQUENT_PRODUCTS",
                        type = "navigation",
                        action = "shopping_list",
                        label = "click",
                    )
                }
                viewBinding.searchContainer.visibility = View.VISIBLE
                viewBinding.accountHeader.visibility = View.GONE
            }

            R.id.navigationFragment -> {
                if (!skipTabAnalytics) {
                    analytics().trackEvent(
                        world = "PRODUCT_LIST",
                        category = "CATEGORY",
                        type = "navigation",
                        action = "layer_navigation",
                        label = "click",
                        extraParameters = { },
                    )
                }
                viewBinding.searchContainer.visibility = View.VISIBLE
                viewBinding.accountHeader.visibility = View.GONE
            }
        }

        // Reset after every selection, including ids not listed above, so a skip request covers
        // exactly one tab change.
        skipTabAnalytics = false
    }

    /**
     * Assumes the bar's first child is the menu view and that the fourth menu item is the account
     * tab. The badge is added as an extra child of that item; hiding removes the child at index 2
     * only when the item has more than two children.
     */
    private fun updateRedHatBadge(show: Boolean) {
        val bottomNavigationMenuView = viewBinding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val account = bottomNavigationMenuView.getChildAt(3) as? BottomNavigationItemView

        if (show) {
            LayoutInflater
                .from(this)
                .inflate(R.layout.item_bottom_navigation_red_hat, viewBinding.bottomNavigation, false)
                .also { badgeView ->
                    account?.addView(badgeView)
                }
        } else {
            if ((account?.childCount ?: 0) > 2) {
                account?.removeView(account.getChildAt(2))
            }
        }
    }

    /**
     * Resets the account icon each time the badge flag changes, then adds or removes the badge.
     */
    private fun updateAccountTab(show: Boolean) {
        val accountMenuItem = viewBinding.bottomNavigation.menu.findItem(R.id.accountFragment)

        accountMenuItem.icon = ContextCompat.getDrawable(this, R.drawable.ic_account)
        updateRedHatBadge(show)
    }

    /**
     * Returns early when main_container_view holds no NavHostFragment, which leaves navController
     * and fragmentFactory uninitialized.
     */
    private fun setupNavigation() {
        val navHostFragment = findNavHostFragment() ?: return

        // The factory is installed on the host's child fragment manager before the graph is set,
        // so fragments created for the graph's destinations come from it.
        fragmentFactory = MainFragmentFactory(navHostFragment.childFragmentManager, R.id.main_container_view)
        navHostFragment.childFragmentManager.fragmentFactory = fragmentFactory

        navController = navHostFragment.navController

        val navigatorHelper = NavigatorHelper(
            this,
            navHostFragment.childFragmentManager,
            R.id.main_container_view
        )

        // The custom navigator is registered before setGraph because the graph's destinations are
        // resolved against the registered navigators when the graph is set.
        navController.navigatorProvider.addNavigator(navigatorHelper)
        navController.setGraph(R.navigation.nav_graph)

        // setupWithNavController installs its own item-selected listener; the listener set next
        // replaces it and keeps the default behaviour through onNavDestinationSelected.
        viewBinding.bottomNavigation.setupWithNavController(navController)
        // Tapping the account tab while signed out starts sign-in with a redirect marker and
        // returns false, so the tab stays unselected; observeAuthSignIn selects the tab after a
        // successful sign-in that carries that marker.
        viewBinding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            if (item.itemId == R.id.accountFragment && !authService.isLoggedIn()) {
                authService.signIn(
                    bundleOf("redirect_login_logout" to "redirect_tab_account")
                )
                return@setOnNavigationItemSelectedListener false
            }

            item.onNavDestinationSelected(navController)
        }

        // Follows the destinations of the tab's own nested nav controller
        val onDestinationChangedListener = NavController.OnDestinationChangedListener { controller, _, _ ->
            viewBinding.searchBar.clearFocus()

            // On the product detail destination, the layout switches to its full-screen form,
            // which hides the bottom navigation, and the search bar is hidden; any other
            // destination restores both.
            val shouldShowBackButton = controller.currentDestination?.id == R.id.productPageDetailFragment
            updateSearchLayout(shouldShowBackButton)
            viewBinding.searchBar.setVisible(!shouldShowBackButton)

            // When the nav graph found for the factory's current fragment has the same start
            // destination as this controller's graph, the back-button state is left unchanged.
            val startDestination = controller.graph.startDestination
            if (findNavGraph(fragmentFactory.currentFragment)?.startDestination == startDestination) {
                return@OnDestinationChangedListener
            }

            // For example, with a nested graph that starts at A, moving to B sets this to true and
            // shows the back button; returning to A sets it to false and hides the button.
            isSubDestination = controller.graph.startDestination != controller.currentDestination?.id
            setSearchBackButton(isSubDestination)
        }

        // Fires on every outer, tab-level destination change and closes the search. The rest is
        // deferred with post, so the nested-controller lookup runs after this callback returns and
        // sees the newly shown tab fragment.
        onNavControllerDestinationChangedListener = NavController.OnDestinationChangedListener { _, _, _ ->
            viewBinding.searchBar.clearFocus()
            getMainViewModel().dismissSearch()

            navHostFragment.requireView().post {
                val subNavController = getNavController()
                subNavController?.run {
                    // Removing before adding keeps the nested listener registered only once, even
                    // when the same nested controller is found again on a later tab change.
                    removeOnDestinationChangedListener(onDestinationChangedListener)
                    addOnDestinationChangedListener(onDestinationChangedListener)
                }

                // A tab without a nested controller has no sub destinations, so the back button is
                // hidden.
                if (subNavController == null) {
                    isSubDestination = false
                    setSearchBackButton(isSubDestination)
                }

                trackTabSelection()
            }
        }

        navController.addOnDestinationChangedListener(onNavControllerDestinationChangedListener)

        // Reselecting the current tab pops its nested stack back to the start destination. When
        // the tab is already at the start, the first SubScrollable inside the nested host is
        // scrolled to the top instead.
        viewBinding.bottomNavigation.setOnNavigationItemReselectedListener {
            val subNavHostFragment = findSubNavHostFragment()
            val subNavController = subNavHostFragment?.navController

            val handled: Any? = if (subNavController == null) {
                null
            } else if ((subNavController.currentDestination?.id == subNavController.graph.startDestination).not()) {
                subNavController.popBackStack(
                    subNavController.graph.startDestination,
                    false
                )
            } else {
                subNavHostFragment.childFragmentManager
                    .fragments
                    .filterIsInstance<SubScrollable>()
                    .firstOrNull()
                    ?.scrollToTop()
            }

            // A null result means no nested controller or no SubScrollable was found, and then the
            // visible top-level fragment is scrolled if it is SubScrollable. popBackStack returns
            // a non-null Boolean even when nothing was popped, so that branch never falls through
            // to here.
            if (handled == null) {
                (navHostFragment.childFragmentManager.fragments.firstOrNull { it.isVisible } as? SubScrollable)?.scrollToTop()
            }
        }

        // These observers follow the activity's lifecycle: the account badge flag drives
        // updateAccountTab, and user changes fill the account header.
        authService.showAccountBadge.observe(this, Observer(::updateAccountTab))
        authService.user.observe(this, Observer(::onUserChanged))

        // The back button shares onBackPressed's order, so an open search is closed before any
        // screen is popped.
        viewBinding.backButton.setOnClickListener { onBackPressed() }

        authService.attach(this)
    }

    /**
     * Each router callback that moves to the navigation tab sets skipTabAnalytics just before
     * changing the selected item, so the programmatic switch is not reported as a tab tap.
     */
    private fun observeNavigationEvents() {
        navigationRouter.setOnOpenNavigation {
            skipTabAnalytics = true
            viewBinding.bottomNavigation.selectedItemId = R.id.navigationFragment
        }

        navigationRouter.setOnOpenProductList {
            // Product lists opened from the hub keep the current tab.
            if (it.fromHub.not()) {
                skipTabAnalytics = true
                viewBinding.bottomNavigation.selectedItemId = R.id.navigationFragment
            }

            // Nothing is forwarded when getNavigationViewModel returns null.
            getNavigationViewModel()?.productListEvent?.j(LiveDataEvent(it))
        }

        navigationRouter.setOnOpenProduct {
            skipTabAnalytics = true
            viewBinding.bottomNavigation.selectedItemId = R.id.navigationFragment
            getNavigationViewModel()?.openProduct?.invoke(it)
        }

        // Each navigation action runs in a coroutine on the main dispatcher in the activity's
        // lifecycle scope, so it is cancelled together with the activity.
        navigationRouter.navigationEvent.observeEvents(this) { navigationDirection ->
            skipTabAnalytics = true
            lifecycleScope.launch(Dispatchers.Main) {
                navigationDirection.navigate(this@MainActivity)
            }
        }

        navigationRouter.setOnOpenUrl { url ->
            skipTabAnalytics = true
            // Any scheme starting with "http" counts as web. A web URL containing "/boutique/"
            // becomes a shop deep link whose context is the text after the first "/boutique/", up
            // to any next one; for example, a URL ending "/boutique/garden" gives "garden". Other
            // web URLs open in the webview activity, and any other scheme is passed to the deep
            // link handler as it is.
            if (Uri.parse(url).scheme?.startsWith("http") == true) {
                if (url.contains("/boutique/")) {
                    url.split("/boutique/").getOrNull(1)?.let { context ->
                        val deepLink = createDeepLink(
                            this, R.string.deep_link_shop,
                            getString(R.string.deep_link_shop_context_value) to context
                        ).toString()

                        navigationRouter.deepLinkHandler?.invoke(deepLink)
                    }
                } else {
                    NavigationAction(R.id.action_open_webview_activity) {
                        putParcelable(
                            "EXTRA_WEBVIEW_PARAMETER",
                            WebviewParameter(url = url)
                        )
                    }.also {
                        navigationRouter.navigationEvent.postValue(LiveDataEvent(it))
                    }
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    navigationRouter.deepLinkHandler?.invoke(url)
                }
            }
        }
    }

    /**
     * Checked each time setupViews runs; one callback records a later reminder, and the other
     * opens the store page and records acceptance.
     */
    private fun showRateDialog() {
        // If the check rate application conditions return true, show a dialog
        if (getMainViewModel().shouldShowRateDialog()) {
            dialog(
                getString(R.string.dialog_rate_application_title),
                getString(R.string.dialog_rate_application_description),
                getString(R.string.dialog_rate_application_cta_positive),
                getString(R.string.dialog_rate_application_cta_negative),
                true,
                { getMainViewModel().onRateLater() },
                {
                    openStorePage()
                    getMainViewModel().onRateAccepted()
                }
            ).show()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        if ("prod" == "prod") return // Don't show the environment choice for prod selection

        var thenTimeActionDown: Long = 0

        // Holding the home tab for more than five seconds opens the environment choice
        val homeFragment = viewBinding.bottomNavigation.findViewById<BottomNavigationItemView>(R.id.homeFragment)
        homeFragment.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                thenTimeActionDown = System.currentTimeMillis()
            } else if (event.action == MotionEvent.ACTION_UP) {
                if (System.currentTimeMillis() - thenTimeActionDown > 5000) {
                    ChoiceEnvironmentBottomSheetDialog.newInstance().show(
                        supportFragmentManager,
                        "ChoiceEnvironmentBottomSheetDialog"
                    )
                }
            }
            false
        }
    }

    /**
     * Registers the view model observers and the search bar listeners. Focus, typing and editor
     * actions feed the view model, and this method observes the suggestions and searchEvent it
     * exposes.
     */
    private fun observeViewModel() {
        getMainViewModel().logoutEvent.observeEvents(this) { authService.signOut() }

        // Only ErrorDetail errors are shown, and the snackbar gets an action button only when the
        // action label is non-empty.
        getMainViewModel().errorEvent.observeEvents(this) { error ->
            if (error is ErrorDetail) {
                Snackbar
                    .make(viewBinding.root, error.message, Snackbar.LENGTH_LONG)
                    .also { snackbar ->
                        if (error.actionLabel?.isNotEmpty() == true) {
                            snackbar.setAction(error.actionLabel) {
                                error.action?.invoke()
                            }
                        }
                    }
                    .show()
            }
        }

        getMainViewModel().searchEvent.observeEvents(this) { search ->
            analytics().trackEvent(
                world = "SEARCH",
                category = "SEARCH_LAYER",
                type = "search",
                action = "submit_search",
                label = search.keywords?.toLowerCase(Locale.getDefault())
                    ?.diacritic()
            )

            // The fallback reads the bar's text, so it must run before clearSearch empties the
            // bar; a blank query ends right after the search is closed.
            val query = search.keywords ?: viewBinding.searchBar.text.toString()

            clearSearch()

            if (query.isNotBlank()) {
                getMainViewModel().saveSuggestKeyword(SuggestKeyword(queryText = query))

                val productListParameter = ProductListParameter(
                    searchKeyword = query,
                    analyticsMethod = "submit search"
                )

                getMainViewModel().clearSuggestions()
                // The navigation tab is selected before the product-list event is posted.
                viewBinding.bottomNavigation.selectedItemId = R.id.navigationFragment

                navigationRouter.productListEvent.postValue(LiveDataEvent(productListParameter))
            }
        }

        getMainViewModel().webviewUrlEvent.observeEvents(this) { url ->
            NavigationAction(R.id.action_open_webview_activity) {
                putParcelable(
                    "EXTRA_WEBVIEW_PARAMETER",
                    WebviewParameter(url = url)
                )
            }.also {
                navigationRouter.navigationEvent.postValue(LiveDataEvent(it))
            }
        }

        // Retrying after a search with no results restarts typing: the bar is emptied, focused and
        // the keyboard is shown.
        getMainViewModel().setOnRetrySearch {
            analytics().trackEvent(
                world = "SEARCH",
                category = "SEARCH_LAYER",
                type = "search",
                action = "noresult",
                label = "start_search",
            )
            viewBinding.searchBar.text?.clear()
            viewBinding.searchBar.requestFocus()
            viewBinding.searchBar.showKeyboard()
        }

        getMainViewModel().setOnOpenNavigation {
            analytics().trackEvent(
                world = "SEARCH",
                category = "SEARCH_LAYER",
                type = "search",
                action = "noresult",
                label = "layer_navigation",
            )
            clearSearch()
        }

        val searchBar = viewBinding.searchBar
        // Losing focus hides the keyboard. Gaining focus schedules focusSearchRunnable after 300
        // ms, reports the trimmed current text and logs the start of a search.
        searchBar.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            searchBarFocused = hasFocus

            if (hasFocus.not()) {
                hideKeyboard()
            } else {
                runDelayed(focusSearchRunnable, 300L)

                getMainViewModel().onSearchFocused(searchBar.text.toString().trim())

                analytics().trackEvent(
                    world = "SEARCH",
                    category = "SEARCH_LAYER",
                    type = "search",
                    action = "start_search",
                    label = "click"
                )
            }
        }

        // Returns true for every action, so the IME's default handling never runs; blank terms are
        // ignored.
        searchBar.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == KeyEvent.KEYCODE_ENTER) {
                val searchTerm = view.text.toString()
                if (searchTerm.isNotBlank()) {
                    getMainViewModel().submitSearch(searchTerm)
                }
            }
            true
        }

        searchBar.setupEditText()

        searchBar.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Unused
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // Unused
            }

            override fun afterTextChanged(editable: Editable?) {
                // Edits arriving while the bar is unfocused are not reported.
                if (searchBarFocused) {
                    getMainViewModel().onSearchTextChanged(
                        searchBar.text.toString().trim()
                    )
                }
            }
        })

        val suggestionList = viewBinding.rvSearch
        suggestionList.addItemSpacing(8f.dpToPx())

        // A non-empty list switches to the search layout, but an empty list leaves the layout as
        // it is, since only clearSearch restores it. Every emission replaces the layout manager
        // and the adapter.
        getMainViewModel().suggestions.observe(this) { items ->
            if (items.isNotEmpty()) {
                if (!isSubDestination) {
                    setSearchBackButton(true)
                }
                updateSearchLayout(true)
            }

            val query = viewBinding.searchBar.text.toString()

            viewBinding.rvSearch.layoutManager = LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )

            // Product items get the activity only through a WeakReference, so keeping the items
            // does not keep the activity reachable.
            items.filterIsInstance<ProductItem>().forEach {
                it.setHost(WeakReference(this))
            }

            items.filterIsInstance<ProductSuggestItem>()
                .let { productSuggestItemList ->
                    analytics().trackEvent(
                        world = "SEARCH",
                        category = "SEARCH_LAYER",
                        type = "search",
                        action = "suggest_active",
                        label = SearchAnalytics.buildSuggestLabel(query, productSuggestItemList).diacritic()
                    )
                }

            // The click callback captures this emission's list and the query read above, so a
            // click reports the text as it was when the list arrived.
            suggestionList.adapter = SearchAdapter(
                WeakReference(this),
                items
            ) { item ->
                getMainViewModel().onSuggestionClicked(item, items, query)
            }.also {
                it.setLifecycleOwner(this)
            }
            viewBinding.rvSearch.scheduleLayoutAnimation()
        }
    }

    /**
     * A null user clears the given name and formats the customer number with an empty value; both
     * views are made visible either way.
     */
    private fun onUserChanged(user: User?) {
        viewBinding.userGivenName.text = user?.givenName
        viewBinding.userCustomerNumber.text = getString(R.string.user_id_client, user?.operationalCustomerNumber.orEmpty())
        viewBinding.userGivenName.visibility = View.VISIBLE
        viewBinding.userCustomerNumber.visibility = View.VISIBLE
    }

    private fun setupFab() {
        viewBinding.cartContainer.outlineProvider = OutlineClipProvider()
        viewBinding.cartButton.setOnClickListener { onFabClicked(it) }
    }

    /**
     * Checks run in order. Without a selected store, the store locator opens in grocery mode from
     * home. When signed out, sign-in is shown with a checkout redirect and an offline-cart
     * message. Otherwise the cart opens.
     */
    private fun onFabClicked(view: View?) {
        when {
            getMainViewModel().hasSelectedStore().not() -> {
                navController.navigate(
                    createDeepLink(
                        this,
                        R.string.deep_link_store_locator,
                        getString(R.string.deep_link_store_locator_value_is_store_mode) to StoreLocatorMode.GROCERY.name,
                        getString(R.string.deep_link_store_locator_value_open_from) to StoreLocatorOpenFrom.HOME.name
                    )
                )
            }

            authService.isLoggedIn().not() -> {
                authService.showSignIn(
                    this,
                    bundleOf(
                        "redirect_login_logout" to "redirect_webview_checkout"
                    ),
                    getString(R.string.error_cart_offline)
                )
            }

            else -> {
                openCart()
            }
        }
    }

    /**
     * Re-checks sign-in and store because observeAuthSignIn also calls this after a sign-in with a
     * checkout redirect; if either check fails, nothing happens.
     */
    private fun openCart() {
        if (authService.isLoggedIn() && getMainViewModel().hasSelectedStore()) {
            NavigationAction(R.id.action_open_webview_activity) {
                val url = environment.config.cartUrl
                // The checkout listener holds the view model only through a WeakReference and is
                // passed inside the webview parameter, which also hides the floating cart button
                // and the toolbar.
                val environmentUnit = WebviewCheckoutListener(WeakReference(getMainViewModel()))
                putParcelable(
                    "EXTRA_WEBVIEW_PARAMETER",
                    WebviewParameter(
                        url = url,
                        hideFloatingCartButton = true,
                        environmentUnit = environmentUnit,
                        showToolbar = false
                    )
                )
            }.also {
                navigationRouter.navigationEvent.postValue(LiveDataEvent(it))
            }
        }
    }

    /**
     * Deep links and webview URLs from the Airship listener are routed the same way as the app's
     * own: deep links go to the router's handler, and URLs become a webview navigation action.
     */
    private fun observeUrlEvents() {
        airshipListener.deepLinkEvent.observeEvents(this) { deepLink ->
            navigationRouter.deepLinkHandler?.invoke(deepLink)
        }

        airshipListener.webviewUrlEvent.observeEvents(this) { webViewUrl ->
            NavigationAction(R.id.action_open_webview_activity) {
                putParcelable(
                    "EXTRA_WEBVIEW_PARAMETER",
                    WebviewParameter(url = webViewUrl)
                )
            }.also {
                navigationRouter.navigationEvent.postValue(LiveDataEvent(it))
            }
        }
    }

    private fun observeCategoryUrls() {
        getMainViewModel().categoryUrlEvent.observeEvents(this) {
            navigationRouter.deepLinkHandler?.invoke(it)
        }
    }

    private fun observeAuthEvents() {
        observeAuthSignIn()
    }

    private fun observeAuthSignIn() {
        // Selecting home is posted on the bottom navigation rather than done inline, and onDestroy
        // removes the post if it is still pending.
        authService.signOutEvent.observeEvents(this) {
            viewBinding.bottomNavigation.post(selectHomeRunnable)
        }

        // Sign-in results act only on RESULT_OK with extras present. The redirect marker picks the
        // follow-up: the account tab after a blocked tab tap, or the cart after a blocked
        // checkout.
        authService.signResultEvent.observeEvents(this) {
            when (it.type) {
                getString(R.string.deep_link_sign_type_sign_in) -> {
                    if (it.resultCode != Activity.RESULT_OK) return@observeEvents

                    val extras = it.extras ?: return@observeEvents
                    when (extras.getString("redirect_login_logout")) {
                        "redirect_tab_account" -> {
                            viewBinding.bottomNavigation.selectedItemId = R.id.accountFragment
                        }
                        "redirect_webview_checkout" -> {
                            openCart()
                        }
                    }
                }

                // A successful sign-out returns to the home tab.
                getString(R.string.deep_link_sign_type_sign_out) -> {
                    if (it.resultCode != Activity.RESULT_OK) return@observeEvents

                    viewBinding.bottomNavigation.selectedItemId = R.id.homeFragment
                }
            }
        }
    }
}
