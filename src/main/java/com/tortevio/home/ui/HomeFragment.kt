/*
 * Shows the home screen as a two-column grid fed by HomeViewModel's items LiveData, and turns each
 * tap reported by HomeAdapter into analytics tracking plus navigation. Navigation goes one of
 * three ways: NavController actions from the current destination, deep-link URLs passed to
 * launchDeepLink or to the shared navigator's urlOpener, or NavigationAction events posted on
 * navigator.navigationEvent. The navigator and AuthRepository2 are view models resolved lazily
 * through Koin and scoped to the nav graph, so other screens of that graph share them. Item
 * updates and banner dismissal cast the RecyclerView adapter to HomeAdapter, so they rely on the
 * adapter installed in onActivityCreated. The slot bottom sheet reports its result back through
 * onActivityResult.
 */
package com.tortevio.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.tortevio.core.DeepLinkKeys
import com.tortevio.core.deeplink.createDeepLink
import com.tortevio.core.extension.dp
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.NavigationAction
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.navigation.data.StoreLocatorMode
import com.tortevio.core.navigation.data.StoreLocatorOpenFrom
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.core.remoteconfig.RemoteConfig
import com.tortevio.core.repositories.auth.AuthRepository2
import com.tortevio.core.repositories.content.data.TargetType
import com.tortevio.core.repositories.content.data.TemplateType
import com.tortevio.core.repositories.slot.data.Slot
import com.tortevio.home.BoolIds
import com.tortevio.home.HomeDestinations
import app.res.LayoutIds
import com.tortevio.home.analytics.HomeAnalytics
import com.tortevio.home.databinding.HomeBinding
import com.tortevio.home.ui.item.CmsBannerItem
import com.tortevio.home.ui.item.InsertBannerItem
import com.tortevio.home.ui.item.LoyaltyCardItem
import com.tortevio.home.ui.item.OrderItem
import com.tortevio.home.ui.item.PointOfServiceItem
import com.tortevio.home.ui.item.StoreItem
import com.tortevio.home.ui.slot.SlotBottomSheet
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.ListItem
import com.tortevio.ui.base.Retryable
import com.tortevio.ui.deeplink.DeepLinkRequest
import com.tortevio.ui.extensions.launchDeepLink
import com.tortevio.ui.navigator.NavHostFinder
import com.tortevio.ui.recyclerview.applyDefaults
import com.pixplicity.easyprefs.library.Prefs
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Implements Retryable so the adapter can ask for a reload through the weak reference given to it;
 * onRetry forwards to viewModel.reload().
 */
class HomeFragment : BaseFragment<HomeBinding, HomeViewModel>(LayoutIds.HOME_FRAGMENT), Retryable {

    /**
     * The view model is built with the navigator as a parameter, so the first read of viewModel
     * also resolves the navigator's lazy delegate.
     */
    private val viewModelDelegate = viewModel<HomeViewModel> { parametersOf(navigator) }
    /**
     * These delegates are created with the fragment but resolved only on first read; the nav-graph
     * lookups need the fragment to sit in a navigation host by then.
     */
    private val authRepositoryDelegate = provideAuthRepository()
    private val navigatorDelegate = provideNavigator()
    private val remoteConfigDelegate = inject<RemoteConfig>()

    private val navigator: NavigationViewModel2 get() = navigatorDelegate.value
    private val remoteConfig: RemoteConfig get() = remoteConfigDelegate.value
    private val viewModel: HomeViewModel get() = viewModelDelegate.value

    /**
     * Request code handed to the slot bottom sheet and matched in onActivityResult.
     */
    private val slotBottomSheetRequestCode = 2001

    /**
     * Maps each ItemAction to its handler. Several branches downcast the item (PointOfServiceItem,
     * StoreItem, InsertBannerItem), so an action paired with another item type throws
     * ClassCastException. Actions not listed do nothing.
     */
    private fun createAdapter(isOnlineMode: Boolean): HomeAdapter {
        return HomeAdapter(
            isOnline = isOnlineMode,
            onItemAction = { item, action: ItemAction ->
                when (action) {
                    ItemAction.PHONE -> callPhoneNumber(item)
                    ItemAction.NAVIGATE -> openAddressNavigation(item)
                    ItemAction.CHANGE_STORE -> openChangeJourney()
                    ItemAction.CHOOSE_STORE_NO_JOURNEY -> openChooseStoreNoJourney()
                    ItemAction.PROMOS -> openPromos()
                    ItemAction.PRODUCTS -> openShoppingList()
                    ItemAction.PURCHASES -> openOrderHistory()
                    ItemAction.COLLAPSE -> trackReminderClosed()
                    ItemAction.EXPAND -> trackJourneyReminderOpened()
                    ItemAction.STORE_MODE -> openInStore(item as PointOfServiceItem)
                    ItemAction.CREATE_CARD -> openLoyaltyRegistration()
                    ItemAction.SHOW_CARD -> openLoyaltyDetails(item)
                    ItemAction.INFO_PRICES -> onPlaceInfoClick(item as StoreItem)
                    ItemAction.BANNER -> onBannerClick(item)
                    ItemAction.ORDER_READY_TO_PICKUP -> onOrderReadyToPickupClick(item)
                    ItemAction.CGV -> openCgu()
                    ItemAction.CONSENT -> acceptConsent()
                    ItemAction.SLOT -> showSlotBottomSheet()
                    ItemAction.INSERT_BANNER -> onInsertBannerAction(item as InsertBannerItem)
                    else -> Unit
                }
            },
            onShowTooltip = { action, _ ->
                when (action) {
                    ItemAction.STORE_MODE -> markStoreModeTooltipShown()
                    else -> Unit
                }
            },
            retryable = WeakReference(this),
            viewLifecycleOwner = viewLifecycleOwner
        )
    }

    // region Navigation

    private fun provideAuthRepository() = lazy {
        // Looks for an enclosing NavHostFragment and falls back to this fragment's own
        // NavController when none is found.
        val navHostFragment = NavHostFinder.find(this, false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        // Scoping to the graph's ViewModelStoreOwner makes the instance live as long as the graph
        // is on the back stack, so screens in that graph get the same repository.
        val navGraphOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(navGraphOwner) },
            AuthRepository2::class,
            { parametersOf(navController, navHostFragment) }
        )
    }

    private val authRepository: AuthRepository2 get() = authRepositoryDelegate.value

    /**
     * Same graph-scoped lookup as provideAuthRepository, yielding the shared NavigationViewModel2
     * whose urlOpener and navigationEvent this fragment drives.
     */
    private fun provideNavigator() = lazy {
        val navHostFragment = NavHostFinder.find(this, false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val navGraphOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(navGraphOwner) },
            NavigationViewModel2::class,
            { parametersOf(navController, navHostFragment) }
        )
    }

    /**
     * Navigates only when the current destination declares an action with this id; otherwise it
     * returns silently instead of letting navigate() throw for an unknown action. The flag travels
     * under the key IS_ONLINE_MODE.
     */
    private fun navigateToOnlineHome(isOnline: Boolean) {
        val id = HomeDestinations.ONLINE_HOME
        val navigation = findNavController()
        val graph = navigation.currentDestination
        val destination = graph?.getAction(id)
        destination ?: return
        val controller = findNavController()
        controller.navigate(
            id,
            Bundle().apply {
                putBoolean("IS_ONLINE_MODE", isOnline)
            }
        )
    }

    // endregion

    // region Interactor

    private fun trackContentImpressions(items: List<CmsBannerItem>) {
        // Content impressions
        val builder = HomeAnalytics.contentImpressions(items)
        // Each call sends two events built from the same banner list: content impressions first,
        // then promotion impressions.
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", builder.group(), builder.action(), builder.label(), null) { setItems(builder.items()) }
        // Promotion impressions
        val promoBuilder = HomeAnalytics.promoImpressions(items)
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", promoBuilder.group(), promoBuilder.action(), promoBuilder.label(), null) { setItems(promoBuilder.items()) }
    }

    /**
     * The flag is written only once, on the first tooltip display; commit() writes it
     * synchronously.
     */
    private fun markStoreModeTooltipShown() {
        if (!Prefs.getBoolean("TOOLTIP_STORE_MODE", false)) {
            Prefs.edit().putBoolean("TOOLTIP_STORE_MODE", true).commit()
        }
    }

    private fun onBannerClick(item: ListItem) {
        item as CmsBannerItem
        val builder = HomeAnalytics.bannerClick(item)
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", builder.group(), builder.action(), builder.label(), null) { setItems(builder.items()) }

        val content = item.content()
        var target = content.target
        when (content.targetType) {
            TargetType.REDIRECT_WEBSITE -> {
                // Open a WebView
                val action = NavigationAction(HomeDestinations.WEBVIEW) {
                    putParcelable("EXTRA_WEBVIEW_PARAMETER", WebviewParameter(url = target, isExternal = false))
                }
                navigator.navigationEvent.postValue(LiveDataEvent(action))
            }
            TargetType.CATEGORY -> {
                target = "myshop://products/$target"
                navigator.urlOpener?.invoke(target)
            }
            TargetType.DEEPLINK -> {
                navigator.urlOpener?.invoke(target)
            }
            TargetType.KEYWORDS -> {
                target = "myshop://products-search/$target"
                navigator.urlOpener?.invoke(target)
            }
            TargetType.PRODUCT -> {
                target = "myshop://product?productId=$target"
                navigator.urlOpener?.invoke(target)
            }
            else -> {
                // NO-OP
            }
        }
    }

    /**
     * Opens a WebView with the URL_CGU url.
     *
     * The url is get from remote config.
     */
    private fun openCgu() {
        // With the null default, nothing opens when the remote config holds no value for URL_CGU.
        remoteConfig.getString(RemoteConfig.Keys.URL_CGU, null)?.also { url ->
            val action = NavigationAction(HomeDestinations.WEBVIEW) {
                putParcelable("EXTRA_WEBVIEW_PARAMETER", WebviewParameter(url = url, isExternal = false))
            }
            navigator.navigationEvent.postValue(LiveDataEvent(action))
        }
    }

    /**
     * Opens the same choosestore deep link as openChooseStoreNoJourney; only the tracked label
     * (ACTION_CHANGE) differs.
     */
    private fun openChangeJourney() {
        val url = DeepLinkRequest(
            path = "choosestore"
        ).build()
        launchDeepLink(url)

        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "journey_reminder", ACTION_CHANGE)
    }

    /**
     * Same deep link as openChangeJourney, tracked with ACTION_NO_JOURNEY.
     */
    private fun openChooseStoreNoJourney() {
        val url = DeepLinkRequest(
            path = "choosestore"
        ).build()
        launchDeepLink(url)
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "journey_reminder", ACTION_NO_JOURNEY)
    }

    private fun trackReminderClosed() {
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "journey_reminder", "close")
    }

    /**
     * The consent dialog is shown through the view model rather than directly by the fragment.
     */
    private fun acceptConsent() {
        val request = createDialogRequest()
        viewModel.showDialog(request)
    }

    private fun openLoyaltyRegistration() {
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "loyalty", "register")

        val url = createDeepLink(
            requireContext(),
            DeepLinkKeys.LOYALTY_REGISTER_PATH,
            getString(DeepLinkKeys.LOYALTY_REGISTER_PARAM) to "true",
        ).toString()
        navigator.urlOpener?.invoke(url)
    }

    private fun trackJourneyReminderOpened() {
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "journey_reminder", "open")
    }

    private fun onPlaceInfoClick(item: StoreItem) {
        // The seller id is appended to the literal prefix: seller id 42 gives "{promo
        // creative}42", and a missing seller gives "{promo creative}null".
        val label = "{promo creative}${item.details().seller?.id}"
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "place", label)
        navigateToOnlineHome(true)
    }

    private fun onInsertBannerAction(item: InsertBannerItem) {
        when (item.banner().templateType) {
            // Removal touches only the adapter's copy of the list; the next items emission
            // replaces it, so the banner returns if the view model still supplies it.
            TemplateType.CANCELABLE_BANNER -> {
                val adapter = binding.recyclerView.adapter as HomeAdapter
                // The position is read before removal because notifyItemRemoved needs the item's
                // former index.
                val position = adapter.items.indexOf(item)
                adapter.items.remove(item)
                adapter.notifyItemRemoved(position)
            }
            TemplateType.REDIRECT_BANNER -> {
                // Without a urlOpener the redirect banner does nothing.
                val onOpen = navigator.urlOpener ?: return
                val url = item.banner().target
                onOpen(url)
            }
            else -> {
                // NO-OPS
            }
        }
    }

    // endregion

    // region Impl.

    private fun openAddressNavigation(item: ListItem) {
        item as StoreItem
        val url = DeepLinkRequest(
            path = "navigate",
            parameters = mapOf("address" to item.address())
        ).build()
        launchDeepLink(url)
    }

    private fun onOrderReadyToPickupClick(item: ListItem) {
        item as OrderItem
        // Builds the label from the three parts, for example "A", "B", "C" giving "A_B_C" and the
        // event label "click__A_B_C"; if any part is null the label is "UNKNOWN".
        val label = if (item.firstPart() != null && item.secondPart() != null && item.thirdPart() != null) {
            item.firstPart() + "_" + item.secondPart() + "_" + item.thirdPart()
        } else {
            "UNKNOWN"
        }
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "customer", "order_reminder", "click__$label")

        // Building the deep-link
        lifecycleScope.launch {
            val ean13 = authRepository.cardNumber()
            ean13?.let {
                val url = createDeepLink(
                    requireContext(),
                    DeepLinkKeys.ORDER_READY_PATH,
                    getString(DeepLinkKeys.ORDER_READY_PARAM) to ean13
                ).toString()
                navigator.urlOpener?.invoke(url)
            }
        }
    }

    private fun callPhoneNumber(item: ListItem) {
        item as StoreItem
        // The !! throws NullPointerException when the store item has no phone number.
        val phoneNumber = item.phoneNumber()!!
        val url = DeepLinkRequest(
            path = "call",
            parameters = mapOf("number" to phoneNumber)
        ).build()
        launchDeepLink(url)
    }

    /**
     * Opens the shopping list.
     */
    private fun openShoppingList() {
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "shopping_list", "open")

        // Same guard as navigateToOnlineHome: it navigates only when the current destination has
        // this action, and it passes no arguments.
        val id = HomeDestinations.SHOPPING_LIST
        val navigation = findNavController()
        val graph = navigation.currentDestination
        val destination = graph?.getAction(id)
        destination ?: return
        val controller = findNavController()
        controller.navigate(id)
    }

    /**
     * Opens the Promos page.
     */
    private fun openPromos() {
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "category", "N1_Promo")

        val url = createDeepLink(
            requireContext(),
            DeepLinkKeys.PROMOS_PATH,
            getString(DeepLinkKeys.PROMOS_PARAM) to "promos",
        ).toString()
        navigator.urlOpener?.invoke(url)
    }

    private fun openOrderHistory() {
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "order_history", "open")

        // The order-history deep link is built with its parameter set to "false".
        val url = createDeepLink(
            requireContext(),
            DeepLinkKeys.ORDER_HISTORY_PATH,
            getString(DeepLinkKeys.ORDER_HISTORY_PARAM) to "false",
        ).toString()
        navigator.urlOpener?.invoke(url)
    }

    private fun openLoyaltyDetails(item: ListItem) {
        item as LoyaltyCardItem
        // Tracking
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "loyalty", "details")

        // Deep-link
        val url = createDeepLink(
            requireContext(),
            DeepLinkKeys.LOYALTY_DETAILS_PATH,
            getString(DeepLinkKeys.LOYALTY_DETAILS_PARAM) to item.card().cardNumber,
        ).toString()
        navigator.urlOpener?.invoke(url)
    }

    private fun showSlotBottomSheet() {
        // setTargetFragment makes the sheet's result come back to this fragment's onActivityResult
        // under slotBottomSheetRequestCode.
        SlotBottomSheet.newInstance().apply {
            setTargetFragment(this@HomeFragment, slotBottomSheetRequestCode)
        }.show(parentFragmentManager, "ReserveSlotBottomSheetDialog")
    }

    private fun openInStore(item: PointOfServiceItem) {
        analyticsTracker().trackEvent("CONTENT", "HOMEPAGE", "navigation", "in_store", "open")
        // Any non-null hasOnlineAccess value switches to the online home with the offline flag.
        // Otherwise the store locator opens through a deep link carrying the store mode and HOME
        // as its origin.
        if (item.hasOnlineAccess() != null) {
            navigateToOnlineHome(false)
        } else {
            val url = createDeepLink(
                requireContext(),
                DeepLinkKeys.STORE_LOCATOR_PATH,
                getString(DeepLinkKeys.STORE_MODE_PARAM) to StoreLocatorMode.STORE_PHOCEIS.toString(),
                getString(DeepLinkKeys.OPEN_FROM_PARAM) to StoreLocatorOpenFrom.HOME.name,
            ).toString()
            navigator.urlOpener?.invoke(url)
        }
    }

    // endregion

    // region Util.

    override fun createViewModel(): HomeViewModel = viewModel

    /**
     * On every items emission, banner impressions are tracked again when CMS banners are present.
     * The adapter then gets a fresh mutable copy, which lets onInsertBannerAction remove items
     * without touching the view model's list, and the grid is fully redrawn.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        binding.viewModel = viewModel
        viewModel.items.observe(viewLifecycleOwner) { items ->
            // Tracking CMS items (banners, promotion, ...)
            val cmsItems = items.filterIsInstance<CmsBannerItem>()
            if (cmsItems.isNotEmpty()) trackContentImpressions(cmsItems)
            // Updating adapter
            val adapter = binding.recyclerView.adapter as HomeAdapter
            adapter.items = items.toMutableList()
            adapter.notifyDataSetChanged()
        }
    }

    override fun trackScreenView() {
        analyticsTracker().trackScreen(
            "CONTENT",
            "HOMEPAGE",
        )
    }

    override fun onRetry() = viewModel.reload()

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The same resource flag drives both the adapter and the spacing decoration, so the two
        // always agree on online mode.
        val isOnlineMode = resources.getBoolean(BoolIds.IS_ONLINE_MODE)
        binding.recyclerView.let { recyclerView ->
            val manager = GridLayoutManager(recyclerView.context, 2)
            recyclerView.layoutManager = manager
            recyclerView.adapter = createAdapter(isOnlineMode)
            recyclerView.addItemDecoration(GridSpacingDecoration(horizontalSpacing = 8.dp(), verticalSpacing = 8.dp(), isOnline = isOnlineMode))
            recyclerView.applyDefaults()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the slot sheet's request code is handled here, and resultCode is not checked. A
        // slot found under "data_slot" is applied; any other request goes to the superclass.
        when (requestCode) {
            slotBottomSheetRequestCode -> {
                val slot = data?.getParcelableExtra<Slot>("data_slot")
                slot?.let { viewModel.applySlot(it) }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // endregion

    companion object {

        /**
         * Labels that distinguish the two journey-reminder store-choice events.
         */
        private const val ACTION_CHANGE = "change_journey"
        private const val ACTION_NO_JOURNEY = "no_journey"

    }
}
