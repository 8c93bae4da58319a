/*
 * Shows the signed-in user's favourite products in a list and turns view-model events into
 * navigation, dialogs and list updates. The view model is fed by adapter callbacks and the toolbar
 * and add-all buttons, and it answers through two streams. actionState carries one-off actions
 * such as routes, dialogs, PDF viewing and cell refreshes, and viewState carries the loading,
 * success and error rendering. Both streams, and the bottom-bar tab stream, are subscribed in
 * onResume and added to onPause, so each resume subscribes anew. Sign-in launchers are built in
 * onCreate, and the list and its adapter are wired in onViewCreated.
 */
package com.tortevio.online.favorite

import app.disposables.onPause
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import favorite.hilt.FavoriteProductsFragmentBase
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.R as CoreR
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.CouponResult
import com.tortevio.core.route.dialog.ProductOfferBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.ProductSuggestBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSuggestResult
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.showInActivity
import com.tortevio.core.showInFragment
import com.tortevio.core.showSnackBar
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.BottomTab
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.online.R
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentMyFavoriteProductsBinding
import decoration.GridSpanConfig
import app.dialogs.ProductWishlistStatus
import app.disposables.addTo
import app.favorite.FavoriteAdapter
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.isTablet
import app.navigation.LauncherNavigator
import labeltext.LabelKey
import app.permission.RuntimePermissions
import labels.ActionLabel
import app.offer.ProductCallbacks
import app.navigation.route.MainRouteProvider
import snackbar.ActionSnackbar
import app.util.buildConfirmDialog
import app.util.buildSimpleDialog
import app.util.dpToPx
import app.util.observeOnMainObservable
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.detachViewHostView
import com.tortevio.core.showInViewHost
import app.util.runWhenResumed
import app.util.toSnackbarConfig
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import dagger.Lazy
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest

class MyFavoriteProductsFragment : FavoriteProductsFragmentBase() {

    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * Wrapped in Lazy, so the route provider is only created on the first read of router, which
     * happens in onCreate.
     */
    @Inject
    lateinit var _router: Lazy<MainRouteProvider>

    /**
     * Plain sign-in launcher used by OpenSignIn; its result callback is empty, so nothing follows
     * a successful sign-in.
     */
    private lateinit var signInRoute: LauncherNavigator

    /**
     * Sign-in launcher for the cart flow: after a non-null user it resumes checkout (see
     * onCreate).
     */
    private lateinit var cartSignInRoute: LauncherNavigator

    /**
     * The binding is created lazily on first access and cleared when the view is destroyed, so
     * each new view gets a fresh binding.
     */
    override val viewBinding: FragmentMyFavoriteProductsBinding by ViewBindingDelegate(this)

    /**
     * Shared with the activity, so tab taps made elsewhere in the activity reach this fragment.
     */
    private val bottomBarViewModel by activityViewModels<BottomBarViewModel>()

    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()

    override val viewModel: MyFavoriteProductsViewModel by viewModels()

    /**
     * Created once per fragment instance and reused across view recreations. The callbacks only
     * forward adapter events to the view model, and the final lambda stops the load trace. Stable
     * ids let the RecyclerView match rows across updateItems calls.
     */
    private val adapter: FavoriteAdapter by lazy {
        FavoriteAdapter(
            emptyList(),
            ProductCallbacks(
                { viewModel.onProductDetail(it) },
                { type, _ -> viewModel.changeQuantity(type) },
                { state, quantity -> viewModel.onProductSelected(state.id, quantity, state.name) },
                { viewModel.onProductSubstitution(it) },
                { viewModel.onProductRemoved(it) },
                { viewModel.onProductDeleted(it.id) },
                { viewModel.changeQuantity(it) },
                { type, state, position -> viewModel.updateCart(type, state.id, emptyList(), position) },
                { viewModel.onProductDetail(it) },
                { },
                { action ->
                    viewModel.openFlap(action) { callback ->
                        val group = RuntimePermissions.StoragePermissions
                        // Builds one request for the storage permission group: its primary
                        // permission plus the spread array of additional ones.
                        val request = permissionsBuilder(group.primaryPermission, *group.additionalPermissions).build()
                        request.addListener(object : PermissionRequest.Listener {
                            override fun onPermissionsResult(result: List<PermissionStatus>) {
                                // The callback runs only in two cases: true when every permission
                                // is granted, false when any is permanently denied or needs a
                                // rationale. Any other denial leaves the view model's callback
                                // uncalled.
                                if (result.allGranted()) {
                                    callback(true)
                                } else if (result.anyPermanentlyDenied() || result.anyShouldShowRationale()) {
                                    callback(false)
                                }
                                // The listener is only needed for this single request
                                request.removeListener(this)
                            }
                        })
                        // Sent only when the view model invokes this lambda through openFlap, so
                        // no permission prompt appears until a flap action needs storage.
                        request.send()
                    }
                },
                { }
            ),
            { viewModel.stopLoadTrace() }
        )
            .apply { setHasStableIds(true) }
    }

    /**
     * Resolves the injected Lazy on each read; the provider is the same instance every time.
     */
    private val router: MainRouteProvider
        get() = _router.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are built in onCreate, before any action from the onResume streams can
        // call launch on them.
        cartSignInRoute = router.constructSignInRoute(this) { user ->
            if (user == null) return@constructSignInRoute
            // Checkout is deferred until the fragment is resumed, because the sign-in result can
            // arrive while the fragment is still paused.
            runWhenResumed { viewModel.goToCheckout() }
        }
        signInRoute = router.constructSignInRoute(this) {}
    }

    override fun onResume() {
        super.onResume()

        // Clears any keyboard left open by the previous screen each time this screen returns.
        activity?.hideKeyboard()

        bottomBarViewModel.tabs
            .filter { it == BottomTab.CartTab }
            .observeOnMainObservable()
            .subscribe {
                // Reselecting the cart tab pops back to the home tab host; false keeps that
                // destination itself on the stack.
                findNavController().popBackStack(R.id.tabHomeNavHost, false)
            }
            .addTo(onPause)

        viewModel.actionState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is FavoriteAction.OpenDialog -> {
                        // With no context, for example after detach, no dialog is shown.
                        context?.run { buildSimpleDialog(it.title, it.message) }?.show()
                    }
                    is FavoriteAction.OpenResource.PdfFile -> {
                        // The authority is the app package name plus ".provider", so it must match
                        // the FileProvider declared for the app, or getUriForFile throws.
                        val uri = FileProvider.getUriForFile(
                            requireContext(), requireContext().applicationContext.packageName + ".provider",
                            it.file
                        )
                        Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(uri, "application/pdf")
                            // The read grant lets the external viewer open the content URI, and
                            // NEW_TASK opens the viewer in its own task.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            try {
                                // If no installed app handles application/pdf, the exception is
                                // caught and nothing is shown.
                                startActivity(this)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                    is FavoriteAction.OpenResource.ActionView -> {
                        startActivity(Intent(Intent.ACTION_VIEW, it.url))
                    }
                    is FavoriteAction.RefreshList -> adapter.notifyDataSetChanged()
                    is FavoriteAction.RefreshCell -> adapter.notifyItemChanged(it.position)
                    is FavoriteAction.OpenAddToWishList -> {
                        // Builds the wishlist route with a result handler and then opens the
                        // sheet. SuccessOne names the single wishlist, and SuccessMany passes the
                        // wishlist count as text, e.g. two lists give "2".
                        router.createProductRoute(this) { result ->
                            val message = when (result) {
                                is ProductWishlistStatus.SuccessOne -> requireContext().getString(
                                    CoreResourceIds.productAddedToWishlist,
                                    result.productName,
                                    result.wishlistName
                                )
                                is ProductWishlistStatus.SuccessMany -> requireContext().getString(
                                    CoreResourceIds.productAddedToWishlists,
                                    result.productName,
                                    result.wishlistNames?.size.toString()
                                )
                            }
                            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
                        }
                            .showDialog(
                                AddProductToWishlistBottomSheetDialogArgs(
                                    it.productId,
                                    it.productName,
                                    viewModel.pageType,
                                    viewModel.pageSubType
                                )
                            )
                    }
                    is FavoriteAction.OpenProductSubstitution -> {
                        // Result handler is empty: this substitution sheet is opened only for
                        // display, unlike OpenSubstitutionDialog below.
                        router
                            .createSubstitutionRoute(this) { }
                            .show(
                                ProductSubstitutionBottomSheetDialogArgs(
                                    it.productId,
                                    viewModel.pageType,
                                    viewModel.pageSubType,
                                    viewModel.displayType
                                )
                            )
                    }
                    is FavoriteAction.OpenStoreLocator -> {
                        // Opens the store locator in Online mode; no result is handled here.
                        val storeSelectionRoute = router.createHomeRoute(this)

                        storeSelectionRoute.launch(StoreLocatorRouteParameter(StoreLocatorMode.Online))
                    }
                    is FavoriteAction.OpenProductZendevan -> router.createCartRoute(this).showDialog(it.data)
                    is FavoriteAction.OpenSignIn -> {
                        // Uses the launcher without a checkout follow-up, unlike AskSignInForCart.
                        signInRoute.launch()
                    }
                    is FavoriteAction.OpenCoupon -> {
                        // Only a ProductSelected result navigates, to the product page by id; any
                        // other coupon result closes without navigation.
                        router
                            .createCouponRoute(this) { result ->
                                (result as? CouponResult.ProductSelected)?.let { selected ->
                                    findNavController().navigate(
                                        R.id.pdpFragment,
                                        bundleOf("PARAMETER" to PdpRouteParameter.ById(selected.productId))
                                    )
                                }
                            }
                            .showDialog(it.data)
                    }
                    is FavoriteAction.ProductSelected -> {
                        // Passes the id under "PARAMETER", the same key the coupon and webview
                        // navigations use.
                        findNavController().navigate(
                            R.id.pdpFragment, bundleOf(
                                "PARAMETER" to PdpRouteParameter.ById(it.productId)
                            )
                        )
                    }
                    is FavoriteAction.OpenHomepage -> {
                        findNavController().popBackStack(R.id.tabHomeNavHost, false)
                    }
                    is FavoriteAction.AskSignInForCart -> {
                        // Asks before signing in; confirming starts the cart sign-in, which goes
                        // on to checkout after a non-null user.
                        context?.let { dialogContext ->
                            dialogContext.buildConfirmDialog(
                                title = getString(CoreR.string.online_favorite_cart_sign_in_title),
                                message = getString(CoreR.string.online_favorite_cart_sign_in_rationale),
                                positiveButtonLabel = getString(ActionLabel.signIn),
                                actionPositive = {
                                    cartSignInRoute.launch()
                                },
                                actionNegative = {}
                            )
                        }?.show()
                    }
                    is FavoriteAction.OpenWebview -> {
                        // External links open in a browser tab. Internal ones open the in-app
                        // webview with the tab-bar and closing options from the action.
                        if (it.isExternal) {
                            browserTabs.launch(requireContext(), it.url)
                        } else {
                            findNavController()
                                .navigate(
                                    R.id.webviewFragment,
                                    bundleOf(
                                        "PARAMETER" to WebviewRouteParameter.Url(
                                            it.url,
                                            it.showTabBar,
                                            it.closingStrategy
                                        )
                                    )
                                )
                        }
                    }
                    is FavoriteAction.OpenPririVan -> {
                        // The result handler is empty, and LabelKey.FAVORITE is passed as this
                        // screen's context key.
                        router
                            .createPririVanRoute(this) { }
                            .showDialog(
                                ProductPririVanBottomSheetDialogArgs(
                                    it.productId,
                                    LabelKey.FAVORITE
                                )
                            )
                    }
                    is FavoriteAction.OpenSubstitutionDialog -> {
                        // A selected substitute is reported back to the view model as a product
                        // click; other results are ignored.
                        router
                            .createSubstitutionRoute(this) { result ->
                                if (result is ProductSubstitutionResult.ProductSelected) {
                                    viewModel.onProductClicked(result.productId)
                                }
                            }
                            .show(
                                ProductSubstitutionBottomSheetDialogArgs(
                                    it.productId,
                                    viewModel.pageType,
                                    viewModel.pageSubType,
                                    viewModel.displayType
                                )
                            )
                    }
                    is FavoriteAction.OpenProductOffer -> {
                        // The discount label is resolved to text with the current context before
                        // it is put in the args. The last argument is always an empty list on this
                        // screen.
                        val args = ProductOfferBottomSheetDialogArgs(
                            it.discountLabel.resolve(requireContext()),
                            it.isLoyaltyDiscount,
                            it.markupId,
                            it.triggerGroupIds,
                            it.sellerId,
                            it.deliveryChannel,
                            viewModel.pageType,
                            viewModel.pageSubType,
                            viewModel.displayType,
                            emptyList()
                        )

                        router.createOfferResultRoute(this) { }
                            .showDialog(args)
                    }
                    is FavoriteAction.OpenProductSuggestDialog -> {
                        // Same pattern as the substitution dialog: only ProductSelected is
                        // forwarded as a product click.
                        router
                            .createSuggestRoute(this) { result ->
                                if (result is ProductSuggestResult.ProductSelected) {
                                    viewModel.onProductClicked(result.productId)
                                }
                            }
                            .show(
                                ProductSuggestBottomSheetDialogArgs(
                                    it.productId,
                                    viewModel.pageType,
                                    viewModel.pageSubType,
                                    viewModel.displayType
                                )
                            )
                    }
                }
            }
            .addTo(onPause)

        viewModel.viewState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is FavoriteLoadState.LoadingState -> {
                        // While loading, the shimmer replaces the content, the add-all button is
                        // hidden, and any message placed by showInViewHost during an earlier error
                        // is removed.
                        viewBinding.flShimmer.isVisible = true
                        viewBinding.btAddAllToCart.isVisible = false
                        detachViewHostView(viewBinding.root)
                    }
                    is FavoriteLoadState.SuccessState -> {
                        viewBinding.flShimmer.isVisible = false
                        viewBinding.btAddAllToCart.isVisible = true
                        // Replaces the adapter's items and replays the list's layout animation on
                        // every successful load, not only the first one.
                        adapter.updateItems(it.value)
                        viewBinding.itemList.scheduleLayoutAnimation()
                    }
                    is FavoriteLoadState.ErrorState -> {
                        viewBinding.flShimmer.isVisible = false
                        // Copied to a local val so the smart casts below apply.
                        val strategy = it.strategy
                        // Icon messages are shown as a snackbar, and the add-all button keeps its
                        // current visibility.
                        if (strategy is IconMessageState) {
                            strategy.showSnackBar(viewBinding.root)
                        } else if (strategy is DetailedMessageState) {
                            // Detailed errors hide the add-all button and show the message in the
                            // view host, which the next loading state detaches.
                            viewBinding.btAddAllToCart.isVisible = false
                            showInViewHost(strategy.toSnackbarConfig(), viewBinding.root)
                        } else if (strategy is ErrorTypeState && strategy.type is SnackBarCustomType.NoPurchasable) {
                            ActionSnackbar(viewBinding.root) { }.show()
                        }
                    }
                }
            }
            .addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, so the shared toolbar shows this screen's search bar
        // again after returning from other destinations.
        toolbarViewModel.showToolbar(
            ToolbarUi.SearchBar(
                startButton = ToolbarAction.BackAction {
                    // isAdded guards against the shared toolbar calling back after this fragment
                    // has left, when findNavController would throw.
                    if (isAdded) findNavController().popBackStack()
                },
                endButton = ToolbarAction.CartAction {
                    // The cart button goes through the view model's checkout, which may emit
                    // AskSignInForCart instead of proceeding.
                    viewModel.checkout()
                },
            )
        )

        with(viewBinding.itemList) {
            layoutManager =
                if (isTablet()) {
                    // On tablets a two-span grid is used. Category titles take both spans and
                    // products one each, so title, product, product lays out as a full-width title
                    // row followed by one row with two products.
                    GridLayoutManager(context, 2).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int) =
                                if (this@MyFavoriteProductsFragment.adapter.isCategoryTitleAt(position)) 2 else 1
                        }
                    }
                } else {
                    LinearLayoutManager(context)
                }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        // Starting a drag hides the keyboard; settling and flinging change
                        // nothing.
                        RecyclerView.SCROLL_STATE_DRAGGING -> activity?.hideKeyboard()
                    }
                }
            })
            // The first lambda gives 0 for the first item and 1dp for every other item. The third
            // gives 1dp only for the last item, and the other two always give 0.
            addItemDecoration(
                GridSpanConfig(
                    { _, isFirst, _ -> if (isFirst) 0 else dpToPx(1) },
                    { _, _, _ -> dpToPx(0) },
                    { _, _, isLast -> if (isLast) dpToPx(1) else 0 },
                    { _, _, _ -> dpToPx(0) }
                )
            )

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // Assigns the fragment's lazily created adapter to the RecyclerView; the labelled this
            // names the fragment field, not the RecyclerView's own adapter property.
            adapter = this@MyFavoriteProductsFragment.adapter
            val recyclerView = this
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The adapter outlives the view, so it is detached when the view lifecycle is
                    // destroyed to stop the old RecyclerView being held through it.
                    recyclerView.adapter = null
                }
            })
        }

        viewBinding.btAddAllToCart.setOnClickListener(::onAddAllClicked)
    }

    /**
     * The clicked view is not used; every tap asks the view model to add all listed products to
     * the cart.
     */
    private fun onAddAllClicked(view: View) {
        viewModel.addAllToCart()
    }

    /**
     * Read-only property delegate that caches one binding per fragment view. It inflates the
     * binding on first access and clears the cache when the view lifecycle ends.
     */
    private class ViewBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, FragmentMyFavoriteProductsBinding> {

        private var binding: FragmentMyFavoriteProductsBinding? = null

        /**
         * Observes each new view lifecycle owner from the fragment's own lifecycle, so every
         * recreated view gets its own destroy hook.
         */
        init {
            // Drop the binding once the fragment's view is destroyed
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentMyFavoriteProductsBinding {
            // Inflates with the fragment's layout inflater and no parent, then caches the result
            // until the next view destroy clears it.
            return binding ?: FragmentMyFavoriteProductsBinding.inflate(fragment.layoutInflater).also { binding = it }
        }
    }
}
