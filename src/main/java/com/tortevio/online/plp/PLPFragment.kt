/*
 * Shows a paged product list, such as a category, search or hub page, and turns what its view
 * model emits into screen changes. The view model drives it through two streams. View states swap
 * between the product list, error displays and an empty-result category grid. One-shot actions
 * open dialogs, routes, web pages and external apps. The fragment sends every user event back to
 * the view model, mostly through the adapters' callbacks. Routes that return results are created
 * in onCreate. The stream subscriptions are made in onResume. Paging listeners are added in
 * onViewCreated and removed in onDestroyView.
 */
package com.tortevio.online.plp

import app.route.FilterRoute
import app.route.StoreLocatorRouteWithResult
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.navigation.LauncherNavigator
import com.tortevio.authentication.model.User
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.route.activity.FilterActivityArgs
import com.tortevio.core.route.activity.FilterResult
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorResult
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.CouponBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductOfferBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSuggestBottomSheetDialogArgs
import com.tortevio.core.route.dialog.SortBottomSheetDialogArgs
import com.tortevio.core.route.dialog.SortResult
import com.tortevio.core.route.fragment.NoResultParameter
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.detachViewHostView
import com.tortevio.core.showInViewHost
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import com.tortevio.online.R
import com.tortevio.online.databinding.FragmentPlpBinding
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import decoration.ItemSpacingDecoration
import app.disposables.addTo
import app.disposables.pauseDisposables
import app.util.buildDialogWithOptionalAction
import app.util.buildTwoButtonDialog
import app.util.logTag
import app.util.navigateSafely
import app.util.observeOnMain
import app.util.toHtmlSpanned
import app.util.runWhenResumed
import app.util.showSnackbar
import app.util.toSnackbarConfig
import dagger.Lazy as InjectedProvider
import javax.inject.Inject
import app.ui.extensions3.hideKeyboard
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.home.ui.CategoryAdapter
import app.home.ui.ComponentListAdapter
import app.home.ui.FilterAdapter
import plpadapter.FilterHeaderAdapter
import app.home.ui.RetryLoadStateAdapter
import app.plp.hilt.ActiveFilter
import app.plp.hilt.FilterShortcut
import app.plp.hilt.PlpFragmentBase
import app.plp.mapper.BreakZoneCallbacks
import app.plp.mapper.FakeButterflyCallbacks
import app.plp.mapper.PlpCallbacks
import app.plp.mapper.TrackClickCallbacks
import app.offer.ActionConfig
import app.offer.BffProductState
import app.offer.ActionChip
import app.offer.ProductCallbacks
import app.branotix.model.BranoTixActions
import app.navigation.route.SearchRouteProvider
import snackbar.ActionSnackbar
import snackbar.Animation
import snackbar.DisplayDuration
import snackbar.FakeSnackBar
import app.ui.extensions.setVisible
import navigation.NavigationAction
import com.tortevio.core.R as CoreR
import com.tortevio.design.R as DesignR
import com.tortevio.icons.R as IconsR

/**
 * Routes results from sign-in, store locator, filter, sort and dialog routes back into the view
 * model. The paging adapter lives on the fragment, so it outlives any single view.
 */
class PLPFragment : PlpFragmentBase() {

    // === A. ViewModels ===
    private val plpViewModel by viewModels<PLPViewModel>(ownerProducer = { this })
    /**
     * Scoped to the activity, so these instances are shared with the other fragments of the same
     * activity. The plpViewModel above belongs to this fragment alone.
     */
    private val bottomBarViewModel by activityViewModels<BottomBarViewModel>()
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()
    internal val deepLinkViewModel by activityViewModels<DeepLinkViewModel>()

    /**
     * The adapter lambdas and stream handlers all go through this getter, so they reach the
     * fragment-scoped plpViewModel.
     */
    override val viewModel get() = plpViewModel

    // === B. View binding ===
    override val viewBinding: FragmentPlpBinding by object : ReadOnlyProperty<PLPFragment, FragmentPlpBinding> {
        // Nothing is cached here. Each read binds the fragment's current root view again. When
        // there is no view yet, it inflates a new layout that is not attached to anything.
        override fun getValue(thisRef: PLPFragment, property: KProperty<*>): FragmentPlpBinding =
            thisRef.view?.let { FragmentPlpBinding.bind(it) } ?: FragmentPlpBinding.inflate(thisRef.layoutInflater)
    }

    // === C. Injected dependencies and routes ===

    @Inject
    internal lateinit var _router: InjectedProvider<SearchRouteProvider>
    /**
     * Each read calls get() on the dagger Lazy, which creates the provider on first use and
     * returns that same instance afterwards.
     */
    internal val router: SearchRouteProvider get() = _router.get()

    /**
     * Opens web pages outside the app when a PlpAction.OpenWebview action is marked external.
     */
    @Inject
    lateinit var browserTabs: BrowserTabs
    /**
     * Assigned in onCreate together with the two routes below. Reading any of them before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var storeLocatorRoute: StoreLocatorRouteWithResult
    private lateinit var filterRoute: FilterRoute
    /**
     * The sign-in confirmation dialog launches this route. Its result callback, set in onCreate,
     * tells the view model about a successful sign-in.
     */
    internal lateinit var signInRoute: LauncherNavigator

    // === D. Adapters ===
    private val filterAdapter by lazy { CategoryAdapter { category -> viewModel.onCategoryClick(category) } }
    /**
     * Starts with no items. setupFilterButtons submits the active filters, and a tap on one goes
     * to the view model's selected-filter handler.
     */
    private val facetAdapter by lazy {
        FilterAdapter(emptyList()) { filter -> viewModel.onSelectedFilterClick(filter) }
    }

    /**
     * Created once per fragment instance, so it survives view recreation. Its load-state and page
     * listeners must be removed when the view is destroyed. Each callback group only forwards the
     * raw click, view or tracking event to the view model.
     */
    internal val productAdapter by lazy {
        ComponentListAdapter(
            ProductCallbacks(
                { viewModel.onProductClick(it) },
                { quantity, product -> viewModel.onUpdateCartQuantity(quantity, product) },
                { product, position -> viewModel.onWishlistClick(product, position) },
                { viewModel.onShowPriceClick(it) },
                { viewModel.onSeeOfferClick(it) },
                { viewModel.onSimilarProductClick(it) },
                { viewModel.onAddPromoClick(it) },
                { type, product, position -> viewModel.onTrackClick(type, product, position) },
                { viewModel.onOpenPririVan(it) },
                { viewModel.onOpenStoreLocator(it) },
                { viewModel.onHeaderFlapClicked(it) },
                { viewModel.onProductViewed(it) }
            ),
            FakeButterflyCallbacks(
                { type, state -> viewModel.onFakeButterflyTrackClick(type, state) },
                { viewModel.onFakeButterflyClick(it) },
                { viewModel.onFakeButterflyViewed(it) }
            ),
            { viewModel.onSeeAllHub(it) },
            BreakZoneCallbacks(
                { viewModel.onBreakZoneClick(it) },
                { viewModel.onBreakZoneViewed(it) }
            ),
            BranoTixActions(
                { viewModel.trackBeacon(it) },
                { url, result -> viewModel.openDeeplink(url, result) }
            ),
            PlpCallbacks(
                { viewModel.openWebview(it) },
                { viewModel.onDeeplinkClick(it) }
            ),
            TrackClickCallbacks { type, product -> viewModel.onCarouselTrackClick(type, product) },
            { viewModel.onListDisplayed() }
        )
    }

    // === E. State ===
    private var scrollTargetId: String? = null
    /**
     * Holds the short-expiry tooltip while it is shown. Its dismiss callback sets this back to
     * null, and onPause dismisses it.
     */
    internal var tooltipView: FakeSnackBar? = null
    /**
     * Updated by the app bar offset listener. setupHeader reads it to expand or collapse the bar
     * again, so the state carries across header rebuilds within this fragment instance.
     */
    private var pageAppBarState = AppBarStateListener.AppBarState.EXPANDED
    /**
     * The listener fields are kept so the exact same instances can be removed later. The adapter
     * and app bar would otherwise collect one more listener on each setup.
     */
    private var appBarOffsetListener: AppBarStateListener? = null
    private var pagesUpdatedListener: (() -> Unit)? = null
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    // === F. Lifecycle ===

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null user is ignored. Only a completed sign-in reaches the view model, through
        // runWhenResumed.
        signInRoute = router.constructSignInRoute(this) { user: User? ->
            if (user == null) return@constructSignInRoute
            runWhenResumed { viewModel.onUserSignedIn() }
        }
        // Any result other than StoreSelected, including null, is ignored.
        storeLocatorRoute = router.createStoreLocatorRoute(this) { result: StoreLocatorResult? ->
            if (result is StoreLocatorResult.StoreSelected) {
                runWhenResumed { viewModel.onStoreSelected() }
            }
        }
        // Only a Selected result with non-null filters is forwarded. The sort is passed only when
        // it is SortResult.Selected; otherwise null goes along with the filters.
        filterRoute = router.createFilterRoute(this) { result: FilterResult? ->
            val selected = result as? FilterResult.Selected
            val filters = selected?.filters
            if (filters != null) {
                val sortResult = selected.sortResult as? SortResult.Selected
                runWhenResumed { viewModel.onFiltersSelected(sortResult, filters) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the tooltip so it does not outlive the paused screen. Video players in product
        // cells are also released while the screen is not visible.
        tooltipView?.dismiss(true)
        productAdapter.releaseVideoPlayers()
    }

    override fun onResume() {
        super.onResume()
        // The method does not return after popping, so the toolbar setup and subscriptions below
        // still run in this pass.
        if (viewModel.shouldCloseOnResume()) {
            findNavController().popBackStack()
        }
        activity?.hideKeyboard()

        toolbarViewModel.showToolbar(
            ToolbarUi.SearchBar(
                startButton = ToolbarAction.BackAction {
                    // The isAdded check makes a late back click do nothing once the fragment has
                    // no host, instead of calling findNavController.
                    if (isAdded) findNavController().navigateUp()
                },
                endButton = ToolbarAction.CartAction { viewModel.onToolbarActionClick() }
            )
        )

        // These subscriptions are made again on every resume, and each is added to
        // pauseDisposables().
        bottomBarViewModel
            .tabs
            .observeOnMain()
            .subscribe {
                // Any tab emission pops back to the home tab host. Inclusive is false, so
                // tabHomeNavHost itself stays on the stack.
                findNavController().popBackStack(R.id.tabHomeNavHost, false)
            }
            .addTo(pauseDisposables())

        // Each emitted PlpAction is handled once. Actions with a result wire that result back to a
        // view model method, or to the action's own callback.
        viewModel.getActionState()
            .observeOnMain()
            .subscribe { action ->
                Log.d(logTag(), "Receive Action($action)")
                when (action) {
                    is PlpAction.OpenDialog -> {
                        // Without a context no dialog can be built, so the action is dropped.
                        val context = context ?: return@subscribe
                        context.buildDialogWithOptionalAction(action.title, action.message)?.show()
                    }

                    is PlpAction.OpenExternal.PdfFile -> {
                        // The authority must match the FileProvider declared in the manifest, and
                        // the file must lie under its configured paths; otherwise getUriForFile
                        // throws IllegalArgumentException.
                        val uri = FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().applicationContext.packageName + ".provider",
                            action.file
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        // The read grant lets the receiving PDF app open the content URI. NEW_TASK
                        // starts that app in its own task.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                    }

                    is PlpAction.OpenFormSubmitProduct -> findNavController().navigate(
                        R.id.no_result_dest,
                        bundleOf("PARAMETER" to NoResultParameter(action.keyword))
                    )

                    is PlpAction.OpenExternal.ActionView -> startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            action.url
                        )
                    )

                    is PlpAction.OpenPLP -> findNavController().navigateSafely(
                        R.id.plpFragment,
                        bundleOf("PARAMETER" to action.param)
                    )

                    is PlpAction.AskSignInForCart -> {
                        val context = context ?: return@subscribe
                        // Confirming launches signInRoute. A successful sign-in then returns
                        // through the callback set in onCreate.
                        context.buildTwoButtonDialog(
                            getString(CoreR.string.sign_in_for_cart_title),
                            getString(CoreR.string.sign_in_for_cart_message),
                            getString(DesignR.string.sign_in),
                            { signInRoute.launch() }
                        )?.show()
                    }

                    is PlpAction.OpenAddWishlist -> router.createProductRoute(this) { result ->
                        viewModel.onWishlistResult(result)
                    }.showDialog(
                        AddProductToWishlistBottomSheetDialogArgs(
                            action.productId,
                            action.productName,
                            "PRODUCT_LIST",
                            "PRODUCT_LIST"
                        )
                    )

                    is PlpAction.OpenProductSubstitution -> router.createSubstitutionRoute(this) { result ->
                        viewModel.onSubstitutionResult(result)
                    }.show(
                        ProductSubstitutionBottomSheetDialogArgs(
                            action.productId,
                            viewModel.pageType,
                            viewModel.pageSubType,
                            viewModel.displayType
                        )
                    )

                    is PlpAction.OpenProductOffer -> {
                        // Only the first discount carrying a SeeOffer action is used. The action is
                        // dropped when there is no such discount.
                        val loyaltyModel = action.state.discounts
                            .firstOrNull { it.actionConfig is ActionConfig.SeeOffer } ?: return@subscribe
                        // The cast below cannot fail, because firstOrNull only matched a discount
                        // whose actionConfig is SeeOffer. For example, with discounts [promo
                        // without SeeOffer, Loyalty with SeeOffer], the Loyalty chip is used and
                        // isMain is true.
                        val label = loyaltyModel.label.resolve(requireContext())
                        val isMain = loyaltyModel is ActionChip.Loyalty
                        val seeOffer = loyaltyModel.actionConfig as ActionConfig.SeeOffer
                        router.createOfferResultRoute(this) {}.showDialog(
                            ProductOfferBottomSheetDialogArgs(
                                label,
                                isMain,
                                seeOffer.markupId,
                                emptyList(),
                                action.sellerId,
                                action.deliveryChannel,
                                "CUSTOMER",
                                "SHOPPING_LISTS",
                                null,
                                seeOffer.productIds
                            )
                        )
                    }

                    is PlpAction.OpenPririVan -> router.createPririVanRoute(this) {}.showDialog(
                        ProductPririVanBottomSheetDialogArgs(action.productId, null)
                    )

                    is PlpAction.AddFirstProductShortExpirationDate -> {
                        // Passing root as the parent with attach set to false gives the layout its
                        // parameters without adding it to the hierarchy. Because the view is
                        // unattached, its rootView is the inflated view itself.
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.custom_snackbar, viewBinding.root, false)

                        // tooltipView is set only after show() and cleared on dismissal, so it
                        // refers to the bar only while it is displayed.
                        FakeSnackBar.Builder(viewBinding.root, view.rootView)
                            .setDisplayDuration(DisplayDuration.ShortDuration)
                            .setAnimation(Animation.FadeAnimation)
                            .setDelay(0L)
                            .setOnDismissed {
                                tooltipView = null
                            }
                            .build()
                            .apply {
                                show()
                                tooltipView = this
                            }
                    }

                    is PlpAction.OpenProductSuggestDialog -> {
                        router.createSuggestRoute(this) { result -> viewModel.onSuggestResult(result) }
                            .show(
                                ProductSuggestBottomSheetDialogArgs(
                                    action.productId,
                                    viewModel.pageType,
                                    viewModel.pageSubType,
                                    viewModel.displayType
                                )
                            )
                    }

                    is PlpAction.OpenSubCategory -> {
                        // Opens the subcategory screen for the category. Its display type is taken
                        // from the action.
                        val directions = PlpDirections.actionToSubcategories(
                            action.categoryId,
                            action.displayType
                        )
                        // Goes through navigateSafely like the other list-to-list navigations
                        // here, while the PDP and webview helpers below call navigate directly
                        // first.
                        findNavController().navigateSafely(directions)
                    }

                    is PlpAction.OpenCoupon -> router.createCouponRoute(this) { result ->
                        viewModel.onCouponResult(result)
                    }.showDialog(
                        CouponBottomSheetDialogArgs(
                            action.data.id,
                            action.data.action?.value,
                            action.data.label,
                            "PRODUCT_LIST",
                            viewModel.pageSubType,
                            viewModel.displayType
                        )
                    )

                    is PlpAction.OpenWebview ->
                        if (action.isExternal) browserTabs.launch(
                            requireContext(),
                            action.url
                        ) else openWebPage(action.url, action.showTabBar, action.closingStrategy)

                    is PlpAction.RefreshCell -> productAdapter.notifyItemChanged(action.position)
                    is PlpAction.RefreshList -> productAdapter.notifyDataSetChanged()
                    is PlpAction.SetHeader -> setupHeader(action.data)
                    is PlpAction.DeeplinkAction -> deepLinkViewModel.dispatch(action.action)

                    is PlpAction.OpenSort -> router.createSortRoute(this) { result -> if (result is SortResult.Selected) action.onSortSelected(result.sort, result.sessionSortEnabled) }
                        .show(SortBottomSheetDialogArgs(action.data, action.isPersistentSort, action.showPersistentSort))

                    is PlpAction.OpenFilter -> filterRoute.launch(
                        FilterActivityArgs(
                            action.filters,
                            action.sorts,
                            action.catalogType,
                            action.args
                        )
                    )

                    is PlpAction.AvailabilityAction -> {
                        // Only store pickup records scrollTargetId. When the list reloads after a
                        // store is chosen, the page listener then scrolls back to that product.
                        // Online mode leaves the scroll position alone.
                        val locatorMode = when (action) {
                            is PlpAction.AvailabilityAction.Online -> StoreLocatorMode.Online
                            is PlpAction.AvailabilityAction.StorePickup -> {
                                scrollTargetId = action.productId
                                StoreLocatorMode.StoreAndPickup(action.productId, action.isAvailable)
                            }
                        }
                        // The result of this route comes back through the callback registered in
                        // onCreate.
                        storeLocatorRoute.launch(StoreLocatorRouteParameter(locatorMode))
                    }

                    is PlpAction.OpenPDP -> openProductPage(action.productId, action.offerId)
                }
            }
            .addTo(pauseDisposables())

        // View states switch between the paged list, three kinds of error display, a map snackbar
        // and the empty-result category grid.
        viewModel.getViewState()
            .observeOnMain()
            .subscribe { plpState ->
                Log.d(logTag(), "Receive View($plpState)")
                when (plpState) {
                    is ProductListState.ShowList -> {
                        // Removes any full-screen error shown in the view host before new paging
                        // data arrives. submitData is tied to the fragment lifecycle.
                        detachViewHostView()
                        productAdapter.submitData(lifecycle, plpState.pagingData)
                        viewBinding.recyclerView.isVisible = true
                    }

                    is ProductListState.Error -> {
                        // Only these three error kinds lead to UI here. An ErrorTypeState of any
                        // other type leaves the screen unchanged.
                        val error = plpState.errorStrategy
                        if (error is DetailedMessageState) {
                            // A detailed error takes the whole screen. Both the list and the
                            // collapsing toolbar are hidden behind it.
                            showInViewHost(error.toSnackbarConfig())
                            viewBinding.collapsingToolbar.isVisible = false
                            viewBinding.recyclerView.isVisible = false
                            return@subscribe
                        }
                        if (error is IconMessageState) {
                            error.showSnackbar(requireView())
                            return@subscribe
                        }
                        if (error is ErrorTypeState && error.type is SnackBarCustomType.NoPurchasable) {
                            // The action hands back the error state so the view model can offer the
                            // product to the wishlist.
                            ActionSnackbar(viewBinding.root) { viewModel.onErrorRetry(plpState) }.show()
                        }
                    }

                    is ProductListState.MBASlotNotAvailable -> {
                        // The snackbar stays for 5000 ms. Its action opens the map route.
                        val context = context ?: return@subscribe
                        Snackbar.make(viewBinding.root, plpState.message.resolve(context), 5000)
                            .setAction(R.string.snackbar_action) { router.createMapRoute(this).show() }
                            .show()
                    }

                    is ProductListState.NoProducts -> {
                        // The filter controls and list are hidden in favor of the category grid.
                        // The grid gets the categories and the resolved message.
                        viewBinding.collapsingToolbar.isVisible = false
                        viewBinding.recyclerView.isVisible = false
                        viewBinding.buttonFloatingFilter.isVisible = false
                        filterAdapter.updateCategories(plpState.categories, plpState.message.resolve(requireContext()))
                        viewBinding.rvNoProducts.isVisible = true
                    }
                }
            }
            .addTo(pauseDisposables())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter writes its scroll position into the bundle. onViewCreated passes the saved
        // bundle back through restoreScrollState.
        productAdapter.saveScrollState(outState)
    }

    override fun onDestroyView() {
        // Each onViewCreated adds a new listener pair to the long-lived adapter. Removing them
        // here, before super, keeps only one pair registered per view.
        pagesUpdatedListener?.let { productAdapter.removeOnPagesUpdatedListener(it) }
        pagesUpdatedListener = null
        loadStateListener?.let { productAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter header row gets 8 of spacing above and below each item.
        viewBinding.rvFilterHeader.addItemDecoration(ItemSpacingDecoration(top = { 8 }, bottom = { 8 }))

        // Categories list: 2-column grid whose first item is a full-width header
        viewBinding.rvNoProducts.let { recyclerView ->
            recyclerView.addItemDecoration(ItemSpacingDecoration({ 8 }, { 8 }, { 8 }, { 8 }))
            recyclerView.layoutManager =
                GridLayoutManager(recyclerView.context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Position 0 spans both columns, and every other item takes one. With 5
                        // items that gives a full-width first row, then rows of 2 and 2.
                        override fun getSpanSize(position: Int): Int = if (position == 0) 2 else 1
                    }
                }
            recyclerView.adapter = filterAdapter
        }

        viewBinding.recyclerView.let { recyclerView ->
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            recyclerView.addItemDecoration(ItemSpacingDecoration({ 8 }, { 8 }, { 8 }, { 8 }))
            // The footer shows the append load state, and its retry button calls the adapter's
            // retry.
            recyclerView.adapter = productAdapter.withLoadStateFooter(RetryLoadStateAdapter(productAdapter::retry))
        }
        productAdapter.restoreScrollState(savedInstanceState)
        // Scrolls back to the product whose store availability was requested
        val onPagesUpdated: () -> Unit = addOnPagesUpdatedListener@{
            // Without a pending target this listener does nothing. If the product is not in the
            // loaded pages yet, indexOfFirst returns -1, which becomes null. The target then stays
            // set for a later page update. For example, target "p42" found at index 7 scrolls to 7
            // and clears the target.
            val productId = scrollTargetId ?: return@addOnPagesUpdatedListener
            val targetIndex = productAdapter.snapshot().items
                .indexOfFirst { (it as? BffProductState)?.id == productId }
                .takeIf { it >= 0 }
            targetIndex?.let {
                viewBinding.recyclerView.scrollToPosition(it)
                scrollTargetId = null
            }
        }
        pagesUpdatedListener = onPagesUpdated
        productAdapter.addOnPagesUpdatedListener(onPagesUpdated)
        // The shimmer is toggled only when the refresh state differs from its current visibility,
        // and only while the fragment is added. A refresh error goes to the view model together
        // with a retry callback for the adapter.
        val onLoadStates: (CombinedLoadStates) -> Unit = { loadStates ->
            val isLoading = loadStates.refresh is LoadState.Loading
            if (isLoading != viewBinding.shimmerLayout.isVisible && isAdded) {
                detachViewHostView()
                viewBinding.shimmerLayout.setVisible(isLoading)
            }
            (loadStates.refresh as? LoadState.Error)?.let { state ->
                viewModel.onLoadError(state.error) { productAdapter.retry() }
            }
        }
        loadStateListener = onLoadStates
        productAdapter.addLoadStateListener(onLoadStates)
        // Any scroll of the product list hides the soft keyboard.
        viewBinding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            activity?.hideKeyboard()
        }
        viewBinding.layoutSelectedFilters.rvSelectedFilters.adapter = facetAdapter
    }

    // === G. Header and filters ===

    private fun setupHeader(data: PlpHeader) {
        // The view model can send SetHeader more than once. The previous offset listener is
        // removed before a new one is added, so updates do not stack.
        viewBinding.collapsingToolbar.isVisible = true
        // Remembers the last app bar state.
        appBarOffsetListener?.let { viewBinding.appBar.removeOnOffsetChangedListener(it) }
        viewBinding.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {
                pageAppBarState = state
            }
        }.also { appBarOffsetListener = it })
        // Only a recorded COLLAPSED state collapses the bar. Any other state expands it.
        viewBinding.appBar.setExpanded(pageAppBarState != AppBarStateListener.AppBarState.COLLAPSED)
        data.filterHeaders?.let { headers ->
            viewBinding.rvFilterHeader.adapter = FilterHeaderAdapter(headers) { filterHeader ->
                viewModel.onFilterHeaderClick(filterHeader)
            }
        }
        // This method only hides the filter list; it never shows it again.
        if (data.filterHeaders.isNullOrEmpty()) {
            viewBinding.layoutFilterList.setVisible(false)
        }
        // Category and search headers show the sort and filter buttons. Only category headers can
        // show the sort facet.
        when (data) {
            is PlpHeader.Category ->
                setupFilterButtons(true, data.hasPersistentSort, data.shortCutFilterUi, data.activeFilters)

            is PlpHeader.Search -> {
                viewBinding.tvKeywordTitle.isVisible = true
                setupFilterButtons(true, false, data.shortCutFilterUi, data.activeFilters)
            }

            is PlpHeader.Hub -> {
                // Hub pages have no sort or filter buttons. The toolbar is also hidden when
                // there are no filter headers.
                setupFilterButtons(false, false)
                if (data.filterHeaders.isNullOrEmpty()) {
                    viewBinding.collapsingToolbar.isVisible = false
                }
                // A hub header has no subtitle, so the keyword title shows.
                viewBinding.tvKeywordTitle.isVisible = true
            }
        }
        // The banner is only made visible here. A later header without a banner URL does not hide
        // it.
        if (!data.bannerUrl.isNullOrBlank()) {
            viewBinding.headerBanner.setVisible(true)
            Glide.with(this).load(data.bannerUrl).placeholder(DesignR.drawable.placeholder)
                .into(viewBinding.headerBanner)
        }
        // The resolved title is parsed as HTML, so markup in it is rendered as spans.
        viewBinding.tvTitle.text = data.title.resolve(requireContext()).toHtmlSpanned()
        // The total is both the plural quantity and the format argument. For example, 1 selects
        // the singular form with "1", and 0 hides the view.
        viewBinding.tvProductCount.also { countView ->
            countView.setVisible(data.total > 0)
            countView.text = countView.resources.getQuantityString(
                R.plurals.product_count_plural,
                data.total,
                data.total
            )
        }
        // A banner that is already visible is not bound again, so repeated headers do not rebind
        // it. Closing it reports the id and hides it.
        data.shortBanner?.let { banner ->
            if (!viewBinding.shortBanner.isVisible) {
                viewBinding.shortBanner.bind(
                    banner,
                    false,
                    { deeplink -> deepLinkViewModel.dispatchResult(deeplink) },
                    { id ->
                        viewModel.onShortBannerClosed(id)
                        viewBinding.shortBanner.setVisible(false)
                    }
                )
            }
        }
    }

    /**
     * One visibility flag drives the sort button and both filter buttons. The shortcut chip and
     * the selected-filters row depend only on whether their arguments are present.
     */
    private fun setupFilterButtons(
        isVisible: Boolean,
        hasSortFacet: Boolean,
        filterShortCut: FilterShortcut? = null,
        filtersSelectUi: List<ActiveFilter>? = null
    ) {
        viewBinding.buttonSort.also { sortButton ->
            sortButton.isVisible = isVisible
            sortButton.setOnClickListener { viewModel.onSortClick() }
        }
        viewBinding.filterFacet.setVisible(hasSortFacet)
        viewBinding.flShorcut.setVisible(filterShortCut != null)
        if (filterShortCut != null) {
            viewBinding.chipShortcut.text = filterShortCut.filter.name
            viewBinding.chipShortcut.isChecked = filterShortCut.filter.isSelected
            viewBinding.chipShortcut.setOnClickListener {
                // The chip's checked state is read when the listener runs and sent along with the
                // shortcut.
                viewModel.onFilterShortcutClick(filterShortCut, viewBinding.chipShortcut.isChecked)
            }
            // The filter icon sits at the start and the shortcut's own icon at the end. A resource
            // id of 0 means no drawable.
            viewBinding.chipShortcut.setCompoundDrawablesWithIntrinsicBounds(
                IconsR.drawable.ic_filter,
                0,
                filterShortCut.drawableRes ?: 0,
                0
            )
        }
        val listener = View.OnClickListener { viewModel.onFilterClick() }
        viewBinding.buttonFloatingFilter.also { floatingButton ->
            floatingButton.isVisible = isVisible
            floatingButton.setOnClickListener(listener)
        }
        viewBinding.buttonFilter.also { filterButton ->
            filterButton.isVisible = isVisible
            filterButton.setOnClickListener(listener)
        }
        // The selected-filters row shows only for a non-empty list. The count label is the list
        // size, so three filters display "3".
        viewBinding.layoutSelectedFilters.root.setVisible(!filtersSelectUi.isNullOrEmpty())
        filtersSelectUi?.takeIf { it.isNotEmpty() }?.let { filters ->
            facetAdapter.submitItems(filters)
            viewBinding.layoutSelectedFilters.tvSelectedFiltersCount.text = filters.size.toString()
        }
    }

    // === H. Navigation ===

    internal fun openProductPage(productId: String, offerId: String? = null) {
        // Tries this module's PDP destination first. runCatching catches any failure, such as an
        // unknown destination, and then retries with the core module's id through navigateSafely.
        val parameter = PdpRouteParameter.ById(productId, offerId)
        runCatching {
            findNavController().navigate(R.id.pdpFragment, bundleOf("PARAMETER" to parameter))
        }.onFailure {
            findNavController().navigateSafely(CoreR.id.pdpFragment, bundleOf("PARAMETER" to parameter))
        }
    }

    /**
     * Uses the same two-step navigation as openProductPage, but for the webview destination,
     * passing the tab bar flag and closing strategy along.
     */
    private fun openWebPage(url: String, showTabBar: Boolean, closingStrategy: NavigationAction) {
        val parameter = WebviewRouteParameter.Url(url, showTabBar, closingStrategy)
        runCatching {
            findNavController().navigate(R.id.webviewFragment, bundleOf("PARAMETER" to parameter))
        }.onFailure {
            findNavController().navigateSafely(CoreR.id.webviewFragment, bundleOf("PARAMETER" to parameter))
        }
    }
}
