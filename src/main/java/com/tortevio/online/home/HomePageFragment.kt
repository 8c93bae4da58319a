/*
 * Renders a home screen whose content is driven by HomePageViewModel, and turns the view model's
 * one-off actions into navigation, dialogs and browser launches. View listeners and adapters are
 * set up once in onViewCreated. In each onResume the fragment subscribes to the bottom-bar tabs,
 * the action stream, the view-state stream and the popup stream, ties each subscription to
 * onPause, and only then asks the view model to load. The latest successful HomePageUi is cached
 * in homePageState, which click handlers and the banner snap listener read later. The store block
 * shown in the header or footer is chosen by the StoreType in that state.
 */
package com.tortevio.online.home

import app.disposables.onPause
import app.adapters.BottomBannerActions
import app.adapters.BottomBannerAdapter
import app.adapters.CategoryAdapter
import app.adapters.DeliveryCostAdapter
import app.adapters.HoursAdapter
import app.adapters.LegalTermsAdapter
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.home.HomePageFragmentBase
import base.viewBinding
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.ShimmerLoadingStrategy
import com.tortevio.core.detachViewHostView
import com.tortevio.core.route.activity.OrderOnlineRouteParameter
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.InterstitialUI
import com.tortevio.core.route.dialog.OpeningHoursFragmentArgs
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.route.fragment.PlpRouteParameter
import com.tortevio.core.route.fragment.ShopContextParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.showInViewHost
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.BottomTab
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import com.tortevio.online.R
import com.tortevio.online.databinding.FragmentHomePageBinding
import com.tortevio.online.home.state.BookedSlotUi
import com.tortevio.online.home.state.BottomBannerUi
import com.google.android.material.button.MaterialButton
import app.disposables.addTo
import decoration.GridSpanConfig
import app.home.store.HomePageUi
import app.home.store.ShortcutUi
import app.home.store.StoreType
import app.ui.extensions3.hideKeyboard
import app.navigation.LauncherNavigator
import app.popup.PopupView
import app.navigation.route.CheckoutRouteProvider
import snackbar.Animation
import snackbar.DismissEvent
import snackbar.DisplayDuration
import snackbar.FakeSnackBar
import snap.SnapOnScrollListener
import app.util.buildTwoButtonDialog
import app.util.callPhoneNumber
import app.util.logTag
import app.util.navigateSafely
import app.util.navigateToAddress
import app.util.observeOnMainObservable
import app.util.runWhenResumed
import app.util.toSnackbarConfig
import app.ui.extensions.setVisible
import app.ui.extensions3.animateRotation
import app.ui.extensions3.setTextOrHide
import javax.inject.Inject
import com.tortevio.core.R as CoreR
import dagger.Lazy

/**
 * Home screen fragment; the base class provides the loadingStrategy field and the abstract
 * viewModel and viewBinding it overrides here.
 */
class HomePageFragment : HomePageFragmentBase() {

    @Inject
    internal lateinit var checkoutRouteProvider: Lazy<CheckoutRouteProvider>
    /**
     * Resolves the Lazy on each call, so the checkout route provider is first built when a route
     * is actually needed.
     */
    private fun checkoutRouter(): CheckoutRouteProvider = checkoutRouteProvider.get()

    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * Last HomePageUi taken from a Success view state, or null while the latest state is Loading
     * or Error, so store-based click handlers do nothing until content has loaded.
     */
    private var homePageState: HomePageUi? = null
    /**
     * Fragment-scoped view model, while the three below are activity-scoped and shared with other
     * screens of the same activity.
     */
    override val viewModel by viewModels<HomePageViewModel>()
    internal val deepLinkViewModel by activityViewModels<DeepLinkViewModel>()
    private val bottomBarViewModel by activityViewModels<BottomBarViewModel>()
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()

    override val viewBinding by viewBinding<FragmentHomePageBinding>()

    /**
     * Built in onCreate and kept for the fragment's lifetime.
     */
    internal var signInRoute: LauncherNavigator? = null
    /**
     * Only the most recently shown popup is kept, so that onPause can dismiss it.
     */
    private var bombProductPopup: FakeSnackBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sign-in route is created before any view exists; its result callback ignores a null
        // result and otherwise restarts loading once the fragment is resumed.
        signInRoute = checkoutRouter()
            .constructSignInRoute(this) {
                // A null result leaves the screen as it is, with no reload.
                it ?: return@constructSignInRoute
                runWhenResumed { viewModel.subscribeToInterstitials() }
            }
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start; the request key has to match the one the reserve-slot dialog
        // uses to send its result, or the result is never received.
        setFragmentResultListener("ReserveSlotBottomSheetDialog_request") { _, bundle ->
            runWhenResumed { viewModel.onReserveSlotResult(bundle) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout managers, decorations and click listeners are set here once; the data-dependent
        // adapters are set later from the view state.
        setupBannerList()
        setupCategories()
        configureStoreViews()
        bindLegalTermsToggle()
        // Tapping the order-pickup banner only notifies the view model; the banner's visibility
        // comes back through the next view state.
        viewBinding.orderPickupWrapper.setOnClickListener {
            viewModel.onBannerDismissed()
        }
        // Pull-to-refresh on the root swipe layout reloads the page; the spinner is cleared when a
        // Success or Error state arrives.
        viewBinding.root.setOnRefreshListener {
            viewModel.subscribeToInterstitials()
        }

        // Any scroll of the main content hides the soft keyboard, whatever the scroll offsets are.
        viewBinding.mainContentScrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, _, _, _ ->
                requireActivity().hideKeyboard()
            }
        )
        // Shows the shimmer and hides the content until the first Success or Error state arrives
        // in onResume.
        startLoading()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is rebuilt on every resume because the toolbar view model is shared by the
        // activity and another screen may have replaced it.
        val searchAction = ToolbarAction.CartAction {
            viewModel.onCheckoutClicked()
        }
        toolbarViewModel.showToolbar(
            ToolbarUi.SearchBar(
                endButton = searchAction
            )
        )
        // Reselecting the home tab in the bottom bar shows the refresh spinner and reloads, just
        // as a pull-to-refresh does.
        val tabsDisposable = bottomBarViewModel
            .tabs
            .filter { it is BottomTab.HomeTab }
            .observeOnMainObservable()
            .subscribe {
                viewBinding.root.isRefreshing = true
                viewModel.subscribeToInterstitials()
            }
        // Disposed on pause, so no subscription made in this method outlives the resumed state.
        tabsDisposable.addTo(onPause)
        val actionDisposable = viewModel
            .actionState
            .observeOnMainObservable()
            .filter { isAdded }
            .subscribe { action ->
                Log.d(logTag(), "Receive new ActionState $action")
                when (action) {
                    is HomeAction.OpenSlot -> {
                        findNavController().navigateSafely(R.id.reserveSlotBottomSheetDialog)
                    }
                    is HomeAction.DeeplinkAction -> deepLinkViewModel.dispatch(action.action)
                    is HomeAction.OpenIdentifyAtLandmark -> {
                        checkoutRouter().createOrdersRoute(this).start()
                    }
                    is HomeAction.OpenBanners -> {
                        // The banner list is turned into an array to fit the generated navigation
                        // direction's argument.
                        val direction =
                            HomeDirections.actionToBanners(action.banners.toTypedArray())
                        findNavController().navigateSafely(direction)
                    }
                    is HomeAction.OpenWebview -> {
                        // External URLs open through browserTabs; internal ones open the in-app
                        // webview, which reads its argument from the "PARAMETER" bundle key.
                        if (action.isExternal) {
                            browserTabs.launch(requireContext(), action.url)
                        } else {
                            // The "PARAMETER" key is also used for the PDP and PLP destinations
                            // below, so each destination reads it under that same key.
                            findNavController().navigateSafely(
                                R.id.webviewFragment,
                                bundleOf(
                                    "PARAMETER" to WebviewRouteParameter.Url(
                                        action.url,
                                        action.showTabBar,
                                        action.closingStrategy
                                    )
                                )
                            )

                        }
                    }
                    is HomeAction.OpenStoreLocator -> {
                        // The store locator is always opened in Online mode from this screen.
                        checkoutRouter().createHomeRoute(this)
                            .launch(StoreLocatorRouteParameter(StoreLocatorMode.Online))
                    }
                    is HomeAction.OpenNotification -> {
                        findNavController().navigateSafely(R.id.notificationFragment)
                    }
                    is HomeAction.OpenDefiBeltalix -> {
                        findNavController().navigateSafely(R.id.secondaryScreenFragment)
                    }
                    is HomeAction.OpenOpeningHours -> {
                        val openingHours =
                            OpeningHoursFragmentArgs.Online(action.regular, action.special)
                        // Opening hours are shown as a dialog through the route provider rather
                        // than through this fragment's nav graph.
                        checkoutRouter().createWishlistRoute(this).showDialog(openingHours)
                    }

                    is HomeAction.OpenWishList -> {
                        findNavController().navigateSafely(R.id.wishList)

                    }
                    is HomeAction.OpenMyProducts -> {
                        findNavController().navigateSafely(R.id.favoritesListFragment)
                    }
                    is HomeAction.OpenPDP -> {
                        val param = PdpRouteParameter.ByReference(action.productReference)
                        findNavController().navigateSafely(R.id.pdpFragment, bundleOf("PARAMETER" to param))
                    }
                    is HomeAction.OpenPLPCategory -> {
                        // Category listings carry the action's filters and shop name; the hub
                        // variant below always passes an empty filter list, and the keyword
                        // variant passes no shop name.
                        val param = PlpRouteParameter.ByCategory(
                            action.categoryId,
                            ShopContextParameter(
                                action.shopContext,
                                action.shopName
                            ),
                            action.filters,
                            null
                        )
                        findNavController().navigateSafely(R.id.plpFragment, bundleOf("PARAMETER" to param))
                    }
                    is HomeAction.OpenPLPHub -> {
                        val param = PlpRouteParameter.ByHub(
                            action.categoryId,
                            ShopContextParameter(
                                action.shopContext,
                                action.shopName
                            ),
                            emptyList(),
                            null
                        )
                        findNavController().navigateSafely(R.id.plpFragment, bundleOf("PARAMETER" to param))
                    }
                    is HomeAction.OpenPLPKeywords -> {
                        val param = PlpRouteParameter.ByKeyword(
                            action.keywords,
                            ShopContextParameter(
                                action.shopContext,
                                null
                            )
                        )
                        findNavController().navigateSafely(R.id.plpFragment, bundleOf("PARAMETER" to param))
                    }
                    is HomeAction.OpenOrderList -> {
                        val direction = OrderOnlineRouteParameter.List
                        checkoutRouter().createProfileRoute(this).launch(direction)
                    }
                    is HomeAction.OpenSubCategory -> {
                        val direction = HomeDirections.actionToSubcategories(
                            action.categoryId,
                            null
                        )
                        findNavController().navigateSafely(direction)
                    }
                    is HomeAction.OpenPopupComponent -> {
                        // Whether checkout is required is decided by the popup value itself and
                        // passed to the route before the dialog is shown.
                        checkoutRouter()
                            .createCheckoutRoute(this, action.value.isCheckoutRequired())
                            .showDialog(
                                InterstitialUI.PopupComponentDialogArgs(
                                    action.value,
                                    viewModel.pageType, viewModel.pageSubType
                                )
                            )
                    }
                    is HomeAction.RerouteDialogRequest -> {
                        // Returns early if the fragment has lost its context between emission and
                        // handling; only the confirm callback reaches the view model.
                        val ctx = context ?: return@subscribe
                        ctx.buildTwoButtonDialog(
                            getString(action.title),
                            getString(action.message),
                            getString(action.title),
                            { viewModel.onRerouteConfirmed() }
                        )?.show()
                    }
                }
            }
        // The action subscription ends on pause, so actions emitted while paused are not handled
        // by this subscription.
        actionDisposable.addTo(onPause)
        // The view state is cached and then rendered in two separate steps on the stream.
        val stateDisposable = viewModel
            .viewState
            .doOnNext {
                // Runs before the isAdded filter, so the cache is updated even when the state is
                // not rendered; any non-Success state resets it to null.
                homePageState = (it as? ResultState.Success)?.value
            }
            .observeOnMainObservable()
            .filter { isAdded }
            .subscribe { homePageState ->
                Log.d(logTag(), "Receive new ViewState $homePageState")
                // Success renders content, Error shows a message, and Loading shows the shimmer
                // again.
                when (homePageState) {
                    is ResultState.Success -> {
                        // Paired with showInViewHost on the same rootSwipe in the Error branch.
                        detachViewHostView(viewBinding.rootSwipe)
                        viewBinding.root.isRefreshing = false
                        // The chain uses also and apply so that every step works on the same
                        // HomePageUi: shortcuts first, then the order banner, then the store
                        // block, then the lists.
                        homePageState
                            .value
                            .also { bindShortcuts(it.shortcuts) }
                            .apply {
                                // When an order is in progress the view model is told
                                // onCloseTapped before the order-pickup wrapper is shown.
                                if (hasOrderInProgress) viewModel.onCloseTapped()
                                viewBinding.orderPickupWrapper.isVisible = hasOrderInProgress
                            }
                            .also { state ->
                                when (val store = state.store) {
                                    is StoreType.Unavailable -> {
                                        // An unavailable store shows only the header; each of the
                                        // four render methods does the reverse and shows only the
                                        // footer.
                                        viewBinding.includedHeader.root.setVisible(true)
                                        viewBinding.includedFooter.root.setVisible(false)
                                    }

                                    is StoreType.LAD -> renderSlotOptions(store)
                                    is StoreType.LADExpress -> renderNextSlot(store)
                                    is StoreType.LADPartner -> renderBookedSlot(store)
                                    is StoreType.PhysicalStore -> renderPhoneSlot(store)
                                }
                            }
                            .apply {
                                // The top-deals section is hidden when there are no bottom
                                // banners.
                                viewBinding.topDealsWrapper.setVisible(bottomBanners.isNotEmpty())
                                // The banner adapter is built only while the list has none, so
                                // impressions are tracked once and later Success states never
                                // replace the banner list while the view lives.
                                if (viewBinding.recentList.adapter == null) {
                                    viewModel.trackBannersShown(bottomBanners)
                                    val bottomBannerActions = BottomBannerActions(
                                        { viewModel.onBannerSeeMoreClicked() },
                                        { viewModel.onBannerDealClicked(it) },
                                        { viewModel.onBannerMerchClicked(it) },
                                        { viewModel.onBannerImpression(it) }
                                    )
                                    val adapter = BottomBannerAdapter(
                                        bottomBanners, bottomBannerActions
                                    )
                                    viewBinding.recentList.adapter = adapter
                                }
                                // Unlike the banner list, the legal terms and categories adapters
                                // are rebuilt on every Success state.
                                viewBinding.legalTermsWrapper.setVisible(legalTerm.isNotEmpty())
                                val rvTermsAdapter =
                                    LegalTermsAdapter(legalTerm) { viewModel.onLegalTermClicked(it) }
                                viewBinding.legalTermsRecyclerView.adapter = rvTermsAdapter
                                // Null categories are dropped before the adapter sees them.
                                viewBinding.primaryList.adapter = CategoryAdapter(
                                    categories.filterNotNull()
                                ) { viewModel.onCategoryClicked(it) }
                                // The short banner is bound only while it is not already visible,
                                // so repeated states do not bind it again; a null shortBanner
                                // leaves it untouched.
                                if (viewModel.shouldShowShortBanner() &&
                                    !viewBinding.shortBanner.isVisible
                                ) {
                                    shortBanner?.let { banner ->
                                        viewBinding.shortBanner.bind(
                                            banner,
                                            onDeeplinkClick = { viewModel.onShortBannerClicked(it) },
                                            onDoNotShowAgainClicked = { viewModel.onShortBannerDismissed(it) }
                                        )
                                    }
                                }
                            }
                        // The shimmer is dismissed only after every section has been bound, so
                        // content is never shown half-filled.
                        loadingStrategy.dismiss()
                        viewBinding.mainContentScrollView.setVisible(true)
                        // Passing true collapses the expandable footer section and resets its
                        // arrow, so every successful load starts with the store details collapsed.
                        setExpandWrapperVisible(true)
                        viewModel.stopTrace()
                    }
                    is ResultState.Error -> {
                        viewBinding.root.isRefreshing = false
                        loadingStrategy.dismiss()
                        (homePageState.strategy as? DetailedMessageState)?.also {
                            val snackbarConfig = it.toSnackbarConfig()
                            showInViewHost(snackbarConfig, viewBinding.rootSwipe)
                            viewBinding.mainContentScrollView.setVisible(false)
                        }
                    }
                    is ResultState.Loading -> {
                        // Hides the content and shows a fresh shimmer, the same as on first
                        // creation.
                        startLoading()
                    }
                }
            }
        stateDisposable.addTo(onPause)
        // Each popup emission builds a new PopupView and snackbar, and the reference to the
        // previous one is overwritten.
        val bombDisposable = viewModel.popupState
            .observeOnMainObservable()
            .subscribe { bombProductUi ->
                Log.d(logTag(), "BombProduct (${bombProductUi})")
                // Checked before requireContext, which throws when the fragment is not attached.
                if (!isAdded) return@subscribe
                val popup = PopupView(requireContext(), bombProductUi)
                bombProductPopup = FakeSnackBar
                    .Builder(viewBinding.rootSwipe, popup.view)
                    .let { builder ->
                        bombProductUi.config.let {
                            // With keepNotificationOnScreen set, no custom duration is given and
                            // the builder keeps its own default; otherwise the popup stays
                            // lengthInMs milliseconds.
                            if (!it.keepNotificationOnScreen) builder.setDisplayDuration(DisplayDuration.Custom(
                                it.lengthInMs
                            )) else builder
                        }
                    }
                    .setDelay(bombProductUi.config.delayInMs)
                    .setAnimation(Animation.FadeAnimation)
                    .setOnClick { bombProductUi.onTap() }
                    .setOnDismissed { bombProductUi.onDismiss(DismissEvent.DismissEventTimeout) }
                    .build()
                    .also { snackBar ->
                        popup.onDismissed = { snackBar.dismiss(true) }
                        // Dismissing from inside the popup view also dismisses the snackbar that
                        // holds it.
                        snackBar.show()
                    }
                // Reported right after show() is called, even when a delay is set before the popup
                // actually appears.
                viewModel.onBombProductShown()
            }
        bombDisposable.addTo(onPause)
        // Comes last, after the three streams are observed, so states and actions produced by this
        // load have subscribers.
        viewModel.subscribeToInterstitials()
    }

    override fun onPause() {
        super.onPause()
        // Popups are removed on pause, since the subscription that created them is disposed at the
        // same moment.
        bombProductPopup?.dismiss(true)
    }

    /**
     * Sets the bottom banner list up as a horizontal pager that snaps one banner at a time.
     */
    private fun setupBannerList() {
        val recentList = viewBinding.recentList
        recentList.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.HORIZONTAL, false
        )
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recentList)
        // The snapped index is looked up in the cached state's bottomBanners, not in the list the
        // adapter was built with; getOrNull covers a null cache or an index past the end.
        recentList.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper,
                onSnapPositionChange = { index ->
                    homePageState
                        ?.bottomBanners
                        ?.getOrNull(index)
                        ?.let { banner ->
                            viewModel.onBannerViewed(banner)
                            // The title shows only for merch banners; INVISIBLE keeps its layout
                            // space so the pager does not shift between banners.
                            viewBinding.titleText.visibility =
                                if (banner is BottomBannerUi.MerchComponent) View.VISIBLE else View.INVISIBLE
                        }
                }
            )
        )
    }

    /**
     * Adds the spacing decoration to the category list; each of the four lambdas ignores its three
     * arguments and returns a constant.
     */
    private fun setupCategories() {
        val gaps = GridSpanConfig(
            { _, _, _ -> 1 },
            { _, _, _ -> 2 },
            { _, _, _ -> 4 },
            { _, _, _ -> 8 }
        )
        viewBinding.primaryList.addItemDecoration(gaps)
    }

    /**
     * The flag has inverted meaning: true hides the expand wrapper and turns the arrow to
     * NO_ROTATION, false shows it and turns the arrow to FULL_ROTATION.
     */
    private fun setExpandWrapperVisible(isExpandWrapperVisible: Boolean) {
        viewBinding.includedFooter.ivArrow.animateRotation(
            toDegrees = if (!isExpandWrapperVisible)
                FULL_ROTATION else NO_ROTATION
        )
        // beginDelayedTransition must run before the visibility change so that ChangeBounds
        // animates the resulting layout change of footerLayout.
        val transition: androidx.transition.Transition = androidx.transition.ChangeBounds()
        transition.setInterpolator(AccelerateDecelerateInterpolator())
        androidx.transition.TransitionManager.beginDelayedTransition(viewBinding.footerLayout, transition)
        viewBinding.includedFooter.expandWrapper.setVisible(!isExpandWrapperVisible)
    }

    /**
     * Exactly three shortcut buttons exist: extra shortcuts are ignored and missing ones are
     * hidden, so two shortcuts hide the third button.
     */
    private fun bindShortcuts(shortcuts: List<ShortcutUi>) {
        bindShortcut(viewBinding.shortcutFirst, shortcuts.getOrNull(0))
        bindShortcut(viewBinding.shortcutSecond, shortcuts.getOrNull(1))
        bindShortcut(viewBinding.shortcutThird, shortcuts.getOrNull(2))
    }

    /**
     * Title, icon and tint are resource ids resolved here; a null drawable or tint leaves whatever
     * icon or tint the button already had.
     */
    private fun bindShortcut(button: MaterialButton, shortcut: ShortcutUi?) {
        button.isVisible = shortcut != null
        button.text = shortcut?.title?.let(::getString)
        shortcut?.drawable?.let { button.icon = ContextCompat.getDrawable(button.context, it) }
        shortcut?.iconTint?.let {
            button.iconTint = ColorStateList.valueOf(
                ContextCompat.getColor(button.context, it)
            )
        }
        // A listener is set even on a hidden button; with a null shortcut it does nothing.
        button.setOnClickListener {
            shortcut?.onClick?.invoke()
        }
    }

    /**
     * Renders the express-delivery footer: delivery section shown, drive section hidden, and the
     * slot line fixed to the express text.
     */
    private fun renderNextSlot(data: StoreType.LADExpress) {
        viewBinding.includedFooter.summaryText.text = getString(R.string.change_store_to_lad)
        viewBinding.includedHeader.root.setVisible(false)
        viewBinding.includedFooter.root.setVisible(true)
        viewBinding.includedFooter.nextSlotAvailable.text = getString(CoreR.string.home_next_slot_express)
        viewBinding.includedFooter.nextSlotAvailable.isVisible = true
        viewBinding.includedFooter.driveWrapper.isVisible = false
        viewBinding.includedFooter.ladWrapper.isVisible = true
        viewBinding.includedFooter.bookASlotWrapper.isVisible = false
        viewBinding.includedFooter.slotAlreadyBookedWrapper.isVisible = false
        data.deliveryHours?.also {
            viewBinding.includedFooter.deliveryTimeText.setText(it)
            viewBinding.includedFooter.deliveryTimeWrapper.isVisible = true
        } ?: run {
            viewBinding.includedFooter.deliveryTimeWrapper.isVisible = false
        }
        // Here the cost section is shown even when both cost lists are empty, unlike the LAD and
        // partner variants.
        viewBinding.includedFooter.deliveryCostWrapper.isVisible = true
        val serviceCostList = DeliveryCostAdapter(data.serviceCost)
        viewBinding.includedFooter.serviceCostList.adapter = serviceCostList
        val deliveryCostAdapter = DeliveryCostAdapter(data.deliveryCost)
        viewBinding.includedFooter.deliveryCostList.adapter = deliveryCostAdapter
        viewBinding.includedFooter.phoneNumberText.text = data.phoneNumber
        viewBinding.includedFooter.storeIcon.setImageResource(data.iconId)
        viewBinding.includedFooter.typeText.text = getString(data.typeId)
        viewBinding.includedFooter.storeNameText.text = data.name
    }

    /**
     * Renders the partner-delivery footer, where the slot line shows a minute range instead of a
     * date.
     */
    private fun renderBookedSlot(data: StoreType.LADPartner) {
        viewBinding.includedFooter.summaryText.text = getString(R.string.change_store_to_lad)
        viewBinding.includedHeader.root.setVisible(false)
        viewBinding.includedFooter.root.setVisible(true)
        viewBinding.includedFooter.phoneNumberText.text = data.phoneNumber
        viewBinding.includedFooter.storeIcon.setImageResource(data.iconId)
        viewBinding.includedFooter.typeText.text = getString(data.typeId)
        viewBinding.includedFooter.storeNameText.text = data.name
        viewBinding.includedFooter.driveWrapper.isVisible = false
        viewBinding.includedFooter.ladWrapper.isVisible = true
        viewBinding.includedFooter.deliveryTimeWrapper.isVisible = false
        viewBinding.includedFooter.bookASlotWrapper.isVisible = false
        viewBinding.includedFooter.slotAlreadyBookedWrapper.isVisible = false
        (data.slot as? BookedSlotUi.ValidPartner)?.let { slot ->
            val startEta = slot.startEta.toMinutes()
            val endEta = slot.endEta.toMinutes()
            viewBinding.includedFooter.nextSlotAvailable.text =
                getString(
                    CoreR.string.home_next_slot_partner_eta,
                    "$startEta",
                    "$endEta"
                )
            viewBinding.includedFooter.nextSlotAvailable.isVisible = true
        } ?: run {
            viewBinding.includedFooter.nextSlotAvailable.isVisible = false
        }
        // The inner separator is always hidden for partners, whatever the costs are.
        viewBinding.includedFooter.ladInnerSeparator.isVisible = false
        // Both cost lists empty hides the whole cost section; one non-empty list is enough to show
        // it with both adapters.
        if (data.serviceCost.isEmpty() && data.deliveryCost.isEmpty()) {
            viewBinding.includedFooter.deliveryCostWrapper.isVisible = false
        } else {
            viewBinding.includedFooter.deliveryCostWrapper.isVisible = true
            val serviceCostList = DeliveryCostAdapter(data.serviceCost)
            viewBinding.includedFooter.serviceCostList.adapter = serviceCostList
            val deliveryCostAdapter = DeliveryCostAdapter(data.deliveryCost)
            viewBinding.includedFooter.deliveryCostList.adapter = deliveryCostAdapter
        }
    }

    /**
     * Renders the standard delivery footer, switching between the book-a-slot and already-booked
     * rows.
     */
    private fun renderSlotOptions(data: StoreType.LAD) {
        viewBinding.includedFooter.summaryText.text = getString(R.string.change_store_to_lad)
        viewBinding.includedHeader.root.setVisible(false)
        viewBinding.includedFooter.root.setVisible(true)
        viewBinding.includedFooter.storeNameText.text = data.name
        viewBinding.includedFooter.storeIcon.setImageResource(data.iconId)
        viewBinding.includedFooter.typeText.text = getString(data.typeId)
        viewBinding.includedFooter.phoneNumberText.text = data.phoneNumber
        viewBinding.includedFooter.driveWrapper.isVisible = false
        viewBinding.includedFooter.ladWrapper.isVisible = true
        if (data.deliveryHours != null) {
            viewBinding.includedFooter.deliveryTimeText.setText(data.deliveryHours)
            viewBinding.includedFooter.deliveryTimeWrapper.isVisible = true
        } else {
            viewBinding.includedFooter.deliveryTimeWrapper.isVisible = false
        }
        // A booked slot is used only when it is a Valid one; any other slot value counts as none
        // booked.
        val status = data.slot as? BookedSlotUi.Valid
        // A booked slot's text is preferred over nextSlotDate; when both are null the line is
        // hidden by setTextOrHide.
        viewBinding.includedFooter.nextSlotAvailable
            .setTextOrHide(status?.format(viewBinding.includedFooter.nextSlotAvailable.context)
                ?: data.nextSlotDate)
        // Exactly one of the two rows is visible: with no valid booking the book-a-slot row shows
        // and slotDate gets null.
        viewBinding.includedFooter.bookASlotWrapper.isVisible = status == null
        viewBinding.includedFooter.slotAlreadyBookedWrapper.isVisible = status != null
        viewBinding.includedFooter.slotDate.setTextOrHide(status?.formatDetail(requireContext()))
        // The separator follows the cost section here, shown only when at least one cost list has
        // items.
        if (data.serviceCost.isEmpty() && data.deliveryCost.isEmpty()) {
            viewBinding.includedFooter.deliveryCostWrapper.isVisible = false
            viewBinding.includedFooter.ladInnerSeparator.isVisible = false
        } else {
            viewBinding.includedFooter.ladInnerSeparator.isVisible = true
            viewBinding.includedFooter.deliveryCostWrapper.isVisible = true
            val serviceCostList = DeliveryCostAdapter(data.serviceCost)
            viewBinding.includedFooter.serviceCostList.adapter = serviceCostList
            val deliveryCostAdapter = DeliveryCostAdapter(data.deliveryCost)
            viewBinding.includedFooter.deliveryCostList.adapter = deliveryCostAdapter
        }
    }

    /**
     * Renders the physical-store footer: drive section instead of delivery, plus address, phone
     * and exceptional hours.
     */
    private fun renderPhoneSlot(data: StoreType.PhysicalStore) {
        viewBinding.includedFooter.summaryText.text = getString(R.string.change_store_to_drive)
        viewBinding.includedHeader.root.setVisible(false)
        viewBinding.includedFooter.root.setVisible(true)
        val status = data.slot as? BookedSlotUi.Valid
        viewBinding.includedFooter.nextSlotAvailable
            .setTextOrHide(status?.format(viewBinding.includedFooter.nextSlotAvailable.context)
                ?: data.nextSlotDate)
        viewBinding.includedFooter.driveWrapper.isVisible = true
        viewBinding.includedFooter.ladWrapper.isVisible = false
        viewBinding.includedFooter.bookASlotWrapper.isVisible = status == null
        viewBinding.includedFooter.slotAlreadyBookedWrapper.isVisible = status != null
        viewBinding.includedFooter.slotDate.setTextOrHide(status?.formatDetail(requireContext()))
        viewBinding.includedFooter.addressText.text = data.address
        // The phone row is hidden when the store has no number, so its click listener cannot be
        // reached.
        viewBinding.includedFooter.phoneNumberWrapper.setVisible(data.phoneNumber != null)
        viewBinding.includedFooter.phoneNumberText.text = data.phoneNumber
        viewBinding.includedFooter.storeIcon.setImageResource(data.iconId)
        viewBinding.includedFooter.typeText.text = getString(data.typeId)
        viewBinding.includedFooter.storeNameText.text = data.name
        // The exceptional hours section outside the footer is shown only when the list is
        // non-empty; tapping an entry opens the regular opening hours.
        viewBinding.exceptionalHourWrapper.isVisible = data.exceptionalHour.isNotEmpty()
        viewBinding.secondaryList.adapter = HoursAdapter(data.exceptionalHour) {
            viewModel.onOpeningHoursClicked()
        }
    }

    /**
     * Binds the header and footer click listeners once; handlers that need data read homePageState
     * at click time.
     */
    private fun configureStoreViews() {
        val clickListener = View.OnClickListener {
            viewModel.onJourneyClicked()
        }
        viewBinding.includedFooter.summaryText.setOnClickListener(clickListener)
        viewBinding.includedHeader.summaryButton.setOnClickListener(clickListener)
        val storeListener = View.OnClickListener {
            viewModel.onStoreTapped()
        }
        // Tapping the store view and tapping book-a-slot report the same store tap.
        viewBinding.includedFooter.secondaryStoreView.setOnClickListener(storeListener)
        viewBinding.includedFooter.bookASlotWrapper.setOnClickListener(storeListener)
        viewBinding.includedFooter.phoneNumberWrapper.setOnClickListener {
            // The click is reported even when no number is then found to call.
            viewModel.onPhoneNumberClicked()
            // The phone number comes from whichever store type is currently shown
            homePageState
                ?.store
                ?.let {
                    // Each store type is tried in turn; Unavailable or a missing cache leaves the
                    // number null and no call is made.
                    val store = it as? StoreType.LAD
                    var number = store?.phoneNumber
                    if (number == null) {
                        number = (it as? StoreType.LADExpress)?.phoneNumber
                    }
                    if (number == null) {
                        number = (it as? StoreType.PhysicalStore)?.phoneNumber
                    }
                    if (number == null) {
                        number = (it as? StoreType.LADPartner)?.phoneNumber
                    }
                    number
                }
                ?.also { callPhoneNumber(it) }
        }
        // Only a physical store has an address, so for any other store type the tap does nothing.
        viewBinding.includedFooter.addressView.setOnClickListener {
            (homePageState?.store as? StoreType.PhysicalStore)
                ?.let { it.address }
                ?.let { navigateToAddress(it) }
        }
        viewBinding.includedFooter.openingHoursView.setOnClickListener {
            viewModel.onOpeningHoursClicked()
        }
        viewBinding.includedFooter.expandToggle.setOnClickListener {
            // Both calls read the wrapper's visibility before it changes, so a visible wrapper
            // reports collapse and is then hidden, while a hidden one reports expand and is then
            // shown.
            onSummaryStoreToggle(isExpandWrapperVisible = viewBinding.includedFooter.expandWrapper.isVisible)
            setExpandWrapperVisible(isExpandWrapperVisible = viewBinding.includedFooter.expandWrapper.isVisible)
        }
    }

    /**
     * Called from onViewCreated and on every Loading state; each call replaces loadingStrategy
     * with a new shimmer bound to the same view.
     */
    private fun startLoading() {
        detachViewHostView(viewBinding.rootSwipe)
        viewBinding.mainContentScrollView.setVisible(false)
        loadingStrategy = ShimmerLoadingStrategy(viewBinding.shimmer)
        loadingStrategy.show()
    }

    /**
     * Receives the visibility before the toggle: hidden means the user is expanding, visible means
     * collapsing.
     */
    private fun onSummaryStoreToggle(isExpandWrapperVisible: Boolean) {
        if (!isExpandWrapperVisible) {
            viewModel.onSummaryStoreExpand()
        } else {
            viewModel.onSummaryStoreCollapse()
        }
    }

    /**
     * Toggles the legal terms list with an animated arrow and a bounds transition on the footer
     * layout.
     */
    private fun bindLegalTermsToggle() {
        viewBinding.bannerLayout.setOnClickListener {

            // The new state is the opposite of the current one, and the arrow turns to 180 degrees
            // when the list opens.
            val isVisible = !viewBinding.legalTermsRecyclerView.isVisible
            val rotate = if (isVisible) 180f else 0f

            viewBinding.ivArrowLegalTerms.animateRotation(toDegrees = rotate)

            val transition: androidx.transition.Transition = androidx.transition.ChangeBounds()
            transition.setInterpolator(AccelerateDecelerateInterpolator())
            androidx.transition.TransitionManager.beginDelayedTransition(viewBinding.footerLayout, transition)
            viewBinding.legalTermsRecyclerView.setVisible(isVisible)
            // Asks the scroll view to bring the legal terms section into focus after it changes
            // size.
            viewBinding.mainContentScrollView.requestChildFocus(viewBinding.footerLayout, viewBinding.legalTermsWrapper)
        }
    }

    companion object {
        /**
         * Arrow angles used by setExpandWrapperVisible: NO_ROTATION when the wrapper is hidden,
         * FULL_ROTATION when it is shown.
         */
        private const val NO_ROTATION = 0f
        private const val FULL_ROTATION = 180f
    }
}
