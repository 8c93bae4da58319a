/*
 * Shows a shop-in-shop page as a vertical stack of section views, built from ShopInShopViewModel's
 * state stream, and turns the view model's one-off actions into navigation, browser tabs, bottom
 * sheets and snackbars. onCreate registers the store locator route once. onResume requests the
 * page when no sections are held, sets the toolbar and subscribes to both streams, and every
 * subscription made there or inside section views is disposed on pause. onStop captures
 * ProductView states in a Bundle, which ProductViews read back the next time a Loaded state
 * rebuilds the container.
 */
package com.tortevio.online.shopinshop

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.AppException
import com.tortevio.core.ShimmerLoadingStrategy
import app.order.common.StringResources
import com.tortevio.core.attachErrorDisplay
import app.util.logTag
import app.util.observeOnMain
import com.tortevio.core.extension.toDialogModel
import com.tortevio.core.extension.whenFragmentResumed
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorResult
import com.tortevio.core.route.activity.StoreLocatorRoute
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.WishlistResult
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.showError
import com.tortevio.core.toolbar.NavigationIcons
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.ToolbarButton
import com.tortevio.core.viewmodel.ToolbarState
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import app.ui.extensions3.hideKeyboard
import com.tortevio.online.NavIds
import com.tortevio.online.databinding.FragmentShopInShopBinding
import com.tortevio.online.router.AppRouter
import com.tortevio.online.views.DeeplinkCardView
import com.tortevio.online.views.InfoCardView
import com.tortevio.online.views.ProductView
import com.tortevio.online.views.VideoCardView
import com.tortevio.online.views.models.SectionModel
import app.ui.extensions.setVisible
import com.google.android.material.snackbar.Snackbar
import dagger.Lazy
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onPause
import javax.inject.Inject

/**
 * Its two dependencies are field-injected below; the generic parameters tie the base fragment to
 * this screen's view model, state, action and binding types.
 */
class ShopInShopFragment @Inject constructor() :
    ViewBindingFragment<ShopInShopViewModel, ShopInShopState, ShopInShopAction, FragmentShopInShopBinding>() {

    /**
     * Wrapped in dagger.Lazy, so the AppRouter is only created at the first read of router, and
     * each later read returns that same instance.
     */
    @Inject
    lateinit var _router: Lazy<AppRouter>
    @Inject
    lateinit var browserTabs: BrowserTabs

    val router: AppRouter
        get() = _router.get()

    /**
     * These view models are scoped to the hosting activity and shared with its other screens. The
     * toolbar one is reset from bindToolbar on each resume, and the deep-link one receives links
     * from actions and video-card clicks.
     */
    private val deepLinkViewModel: DeepLinkViewModel by activityViewModels()
    private val bottomBarViewModel: BottomBarViewModel by activityViewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so it survives configuration changes and feeds both viewState and
     * actionState.
     */
    override val viewModel: ShopInShopViewModel by viewModels()

    override val viewBinding: FragmentShopInShopBinding by viewBinding(FragmentShopInShopBinding::inflate)

    /**
     * Navigation arguments; their value is what loadPage receives each time a load is requested.
     */
    val routeArgs: ShopInShopArgs by navArgs()

    /**
     * Created once in onCreate, before the action subscription in onResume can use it for
     * OpenStoreLocator.
     */
    private lateinit var storeLocatorRoute: StoreLocatorRoute
    /**
     * Holds the sections of the last emitted state when that state was Loaded, otherwise null.
     * onResume and the store-selection callback reload the page only while it is null.
     */
    private var sectionModels: List<SectionModel>? = null
    /**
     * Null until the first onStop; afterwards it holds one Bundle per saved ProductView, keyed by
     * the name that view reports.
     */
    private var savedChildStates: Bundle? = null

    /**
     * Called on every resume so this screen's back button replaces whatever toolbar state was last
     * set in the shared toolbar view model.
     */
    private fun bindToolbar() {
        toolbarViewModel.updateState(
            ToolbarState(
                leftIcon = NavigationIcons.BACK,
                leftButton = ToolbarButton {
                    activity?.onBackPressed()
                }
            )
        )
    }

    /**
     * Hides the content and starts a fresh shimmer; the strategy is stored in loadingStrategy so
     * the next showContent stops this instance.
     */
    private fun showLoading() {
        attachErrorDisplay(viewBinding.root)
        viewBinding.mainContentScrollView.setVisible(false)
        loadingStrategy = ShimmerLoadingStrategy(viewBinding.shimmer)
        loadingStrategy.start()
    }

    /**
     * Reverses showLoading; used for both Loaded and Failed, so the shimmer stops once either of
     * those states arrives.
     */
    private fun showContent() {
        viewBinding.mainContentScrollView.setVisible(true)
        loadingStrategy.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered here rather than in the action handler. A store chosen on the
        // locator screen therefore still reaches this fragment, even though the action
        // subscription was disposed when the fragment paused. Result types other than
        // StoreSelected fall through the when and are ignored.
        storeLocatorRoute = router.storeLocator(this) { result ->
            when (result) {
                is StoreLocatorResult.StoreSelected -> whenFragmentResumed {
                    // The reload is deferred until the fragment is resumed, so it happens while
                    // the state subscription made in onResume is active. Held sections are cleared
                    // first, so the page is loaded again for the newly selected store.
                    sectionModels = null
                    if (sectionModels == null) {
                        viewModel.loadPage(routeArgs.value)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Example: the first resume, or a resume after a Loading or Failed state cleared the
        // cache, requests the page. A resume after a Loaded state keeps the existing views and
        // does not request it again.
        if (sectionModels == null) {
            viewModel.loadPage(routeArgs.value)
        }
        bindToolbar()

        // doOnNext runs before the hop to the main thread, so the cache follows each state as soon
        // as it is emitted; any state other than Loaded sets it to null.
        viewModel.viewState
            .doOnNext { viewState ->
                sectionModels = (viewState as? ShopInShopState.Loaded)?.sections
            }
            .observeOnMain()
            .subscribe { viewState ->

            Log.d(logTag(), "Receive new ViewState $viewState $this")

            when (viewState) {
                is ShopInShopState.Loading -> showLoading()

                is ShopInShopState.PageChanged -> {
                    // The page name from the state is passed back to the view model; no view
                    // changes for this state.
                    viewModel.setPageName(viewState.pageName)
                }

                is ShopInShopState.Loaded -> {
                    // Each Loaded state rebuilds the list from scratch, so repeated Loaded states
                    // replace sections rather than append them. The views keep the order of
                    // viewState.sections.
                    viewBinding.containerComponent.removeAllViews()
                    for (sectionModel in viewState.sections) {
                        when (sectionModel) {
                            is SectionModel.ProductSectionModel -> {
                                val productView = ProductView(requireContext())

                                productView.bind(sectionModel)
                                // Product clicks are handed to the view model as a stream, unlike
                                // the card views below, whose clicks are subscribed here.
                                viewModel.observeClicks(productView.onItemClicked)

                                viewBinding.containerComponent.addView(
                                    productView, ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                )
                                // Runs after addView with the states captured at the last onStop,
                                // or with null if no stop has happened yet.
                                productView.restoreState(savedChildStates)
                            }
                            is SectionModel.DeeplinkSectionModel -> {
                                val deeplinkCardView = DeeplinkCardView(requireContext())

                                deeplinkCardView.bind(sectionModel)
                                // Deeplink card clicks go through viewModel.openUrl, while the
                                // video card below sends its deeplink straight to the activity's
                                // deep link view model.
                                deeplinkCardView
                                    .onDeeplinkClicked
                                    .observeOnMain()
                                    .subscribe {
                                        viewModel.openUrl(it)
                                    }
                                    .disposeBy(onPause)

                                viewBinding.containerComponent.addView(
                                    deeplinkCardView,
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                )
                            }
                            is SectionModel.VideoSectionModel -> {
                                val videoCardView = VideoCardView(requireContext())

                                videoCardView.bind(sectionModel)

                                videoCardView.onDeeplinkClicked
                                    .observeOnMain()
                                    .subscribe {
                                        deepLinkViewModel.openDeeplink(it)
                                    }
                                    .disposeBy(onPause)

                                // Video taps are routed the same way as deeplink card taps,
                                // through the view model's openUrl.
                                videoCardView.onVideoClicked
                                    .observeOnMain()
                                    .subscribe {
                                        viewModel.openUrl(it)
                                    }
                                    .disposeBy(onPause)

                                viewBinding.containerComponent.addView(
                                    videoCardView,
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                )
                            }
                            is SectionModel.InfoSectionModel -> {
                                val infoCardView = InfoCardView(requireContext())

                                infoCardView.bind(sectionModel)

                                viewBinding.containerComponent.addView(
                                    infoCardView,
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                )
                            }
                        }
                    }
                    showContent()
                }
                is ShopInShopState.Failed -> {
                    // The shimmer is stopped first. Only an AppException gets an error dialog and
                    // hides the content; any other error leaves the scroll view visible with
                    // whatever the container already holds.
                    showContent()
                    val exception = viewState.error
                    if (exception is AppException) {
                        showError(exception.toDialogModel(), viewBinding.root)
                        viewBinding.mainContentScrollView.setVisible(false)
                    }
                }
            }
        }.disposeBy(onPause)

        // One-off actions from the view model. Like the state subscription, this one only handles
        // actions while the fragment is between resume and pause.
        viewModel.actionState.observeOnMain().subscribe { action ->

            Log.d(logTag(), "Receive new ActionState $action")

            when (action) {
                is ShopInShopAction.OpenDeepLink -> {
                    deepLinkViewModel.openDeepLink(action.link)
                }
                is ShopInShopAction.OpenProduct -> {
                    val parameter = PdpRouteParameter.ById(action.productId)
                    // The product id is wrapped in PdpRouteParameter.ById and passed under the
                    // PARAMETER key, as for the web view route below.
                    findNavController().navigate(
                        NavIds.PDP,
                        bundleOf("PARAMETER" to parameter)
                    )
                }
                is ShopInShopAction.OpenWebPage -> {
                    // openInBrowser picks an external browser tab; otherwise the URL and the
                    // fullScreen flag open the in-app web view destination.
                    if (action.openInBrowser) {
                        browserTabs.open(context = requireContext(), uri = action.url)
                    } else {
                        val parameter = WebviewRouteParameter.Url(action.url, action.fullScreen)
                        findNavController().navigate(
                            NavIds.WEBVIEW,
                            bundleOf("PARAMETER" to parameter)
                        )
                    }
                }
                is ShopInShopAction.AddToWishlist -> {
                    // The wishlist sheet gets the product id and sku, with PRODUCT_LIST for both
                    // remaining fields.
                    val args = AddProductToWishlistBottomSheetDialogArgs(
                        action.productId,
                        action.sku,
                        "PRODUCT_LIST",
                        "PRODUCT_LIST"
                    )
                    // The result callback is attached before show(args). An Added result reports
                    // the product and list names in a long snackbar, and a Failed result reports
                    // the reason and the item count.
                    router.addToWishlist(this) { result ->
                        when (result) {
                            is WishlistResult.Added -> {
                                Snackbar
                                    .make(
                                        requireView(),
                                        requireContext().getString(
                                            StringResources.wishlistProductAdded,
                                            result.productName,
                                            result.listName
                                        ),
                                        Snackbar.LENGTH_LONG
                                    )
                                    .show()
                            }
                            is WishlistResult.Failed -> {
                                Snackbar.make(
                                    requireView(),
                                    requireContext().getString(
                                        StringResources.wishlistProductNotAdded,
                                        result.reason,
                                        result.items?.size.toString()
                                    ),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    }.show(args)
                }

                is ShopInShopAction.ShowMessage -> {
                    action.message
                    requireContext()
                    // No handler is available for this action on this screen.
                    throw NullPointerException()
                }

                is ShopInShopAction.SubstituteProduct -> {
                    // A product picked in the substitution sheet goes back through
                    // viewModel.openProduct. The sheet's page name, page code and display type are
                    // read from the view model when the action arrives.
                    router.productSubstitution(this) { result ->
                        when (result) {
                            is ProductSubstitutionResult.ProductSelected -> {
                                viewModel.openProduct(result.productId)
                            }
                        }
                    }.show(
                        args = ProductSubstitutionBottomSheetDialogArgs(
                            substitutableProductId = action.productId,
                            purchaseListPageName = viewModel.getPageType(),
                            purchaseListPageCode = viewModel.getPageSubType(),
                            displayType = viewModel.getDisplayType()
                        )
                    )
                }
                is ShopInShopAction.OpenStoreLocator -> {
                    // Worked case: Online maps to StoreLocatorMode.Online, while Pickup with a
                    // storeId and a pickup mode maps to StoreAndPickup carrying both values.
                    storeLocatorRoute.navigate(
                        StoreLocatorRouteParameter(
                            mode = when (val locatorAction: ShopInShopAction.OpenStoreLocator = action) {
                                is ShopInShopAction.OpenStoreLocator.Online -> StoreLocatorMode.Online
                                is ShopInShopAction.OpenStoreLocator.Pickup -> {
                                    StoreLocatorMode.StoreAndPickup(
                                        currentStoreId = locatorAction.storeId,
                                        currentPickupMode = locatorAction.pickup
                                    )
                                }
                            }
                        )
                    )
                }
                else -> {
                }
            }
        }.disposeBy(onPause)
    }

    override fun onStop() {
        super.onStop()

        // A new Bundle replaces the states from any earlier stop; children that are not
        // ProductViews, and ProductViews without a saved state, add nothing.
        savedChildStates = Bundle()

        viewBinding.containerComponent.children.forEach {
            if (it !is ProductView) return@forEach
            val instantState = it.saveInstantState
            if (instantState != null) {
                // If two ProductViews report the same key, the later child's Bundle overwrites the
                // earlier one.
                savedChildStates?.putBundle(instantState.first, instantState.second)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any scroll of the content dismisses the soft keyboard.
        viewBinding.mainContentScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            hideKeyboard()
        }
    }
}
