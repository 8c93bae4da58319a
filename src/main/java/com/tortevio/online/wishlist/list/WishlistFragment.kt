/*
 * Shows the user's wishlists as a list and drives WishlistViewModel from user input: item taps,
 * edit, delete confirmation, the create button and the cart button. In onResume it subscribes to
 * the view model's viewState, which switches between shimmer, error and list, and to its
 * actionState, which opens sign-in flows, a web view or browser tab, or the create/edit dialog.
 * The sign-in and dialog routes come from a lazily resolved OfferRouteProvider. The sign-in routes
 * are built in onCreate, before any action can launch them. The view binding is inflated on first
 * access and cleared when the view lifecycle ends.
 */
package com.tortevio.online.wishlist.list

import dagger.Lazy
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tortevio.core.BaseBindingFragment as BaseFragment
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.IconMessageState
import com.tortevio.core.detachViewHostView
import com.tortevio.core.route.dialog.CreateWishlishBottomSheetDialogArgs
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.showInFragment
import com.tortevio.core.showSnackBar
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.BottomTab
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.online.databinding.FragmentWishlistBinding
import com.tortevio.online.R
import com.tortevio.online.wishlist.list.adapter.WishlistAdapter
import decoration.GridSpanConfig
import app.dialogs.WishlistResult
import error.state.OfflineErrorUi
import error.state.ServerErrorUi
import app.ui.extensions.setVisible
import javax.inject.Inject
import app.ui.extensions3.hideKeyboard
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import labels.ActionLabel
import app.navigation.LauncherNavigator
import app.navigation.route.OfferRouteProvider
import app.disposables.addTo
import app.disposables.pauseDisposables
import app.order.common.StringResources
import app.util.buildPositiveDialog
import com.tortevio.core.showInViewHost
import app.util.buildDialogWithOptionalAction
import app.util.dpToPx
import app.util.navigateSafely
import app.util.observeOnMainObservable
import app.util.runWhenResumed
import app.util.toSnackbarConfig

class WishlistFragment : WishlistFragmentBase() {

    override val viewBinding: FragmentWishlistBinding by ViewBindingDelegate(this)

    @Inject
    lateinit var browserTabs: BrowserTabs

    @Inject
    lateinit var _router: Lazy<OfferRouteProvider>

    /**
     * Built in onCreate. Its callback reloads the list only when sign-in returns a non-null user,
     * and only once the fragment is resumed.
     */
    private lateinit var cartSignInRoute: LauncherNavigator

    /**
     * Launched for WishlistAction.Retry. Its callback ignores the result, so it does not reload
     * the list.
     */
    private lateinit var signInRoute: LauncherNavigator

    private val bottomBarViewModel by activityViewModels<BottomBarViewModel>()

    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()

    override val viewModel by viewModels<WishlistViewModel>()

    /**
     * Dagger Lazy resolves the provider on first get() and returns that same instance afterwards.
     */
    private val routerInstance: OfferRouteProvider get() = _router.get()

    /**
     * Created once per fragment instance, so the same adapter is reused when the view is
     * recreated.
     */
    private val wishlistAdapter by lazy {
        WishlistAdapter(
            onItemClick = { item ->
                item.id?.let {
                    // Items with a null id are ignored, so tapping them does nothing.
                    val next = WishlistListDirections.actionToWishlistDetail(
                        it
                    )
                    findNavController().navigateSafely(next)
                }
            },

            onItemClickEdit = { item ->
                openCreateDialog(
                    wishlistId = item.id,
                    wishlistName = item.name
                )
            },

            onItemClickDelete = { item ->
                context?.buildDialogWithOptionalAction(
                    title = getString(StringResources.deleteWishlistTitle),
                    message = getString(StringResources.deleteWishlistMessage, item.name),
                    positiveButtonLabel = getString(StringResources.deleteWishlistConfirm),
                    action = {
                        item.id?.let {
                            // Runs only after the user confirms. If context is null, no dialog is
                            // built and nothing is deleted.
                            viewModel.deleteWishlist(it)
                        }
                    }
                )?.show()
            }
        )
    }

    /**
     * Called with both arguments null for AddWishlist. It is called with an existing id and name
     * for edit and for UpdateWishlist.
     */
    private fun openCreateDialog(wishlistId: String? = null, wishlistName: String? = null) {
        val some = routerInstance.createPromoRoute(this) { result ->
            when (result) {
                is WishlistResult.Empty -> {
                    // An Empty result reloads the whole list rather than patching the adapter.
                    viewModel.load()
                }
                is WishlistResult.Error -> {
                    var action: (() -> Unit)
                    // Retry reopens the dialog with the id and name carried back in the result, so
                    // the user's edit target is kept.
                    action = {
                        openCreateDialog(
                            wishlistId = result.wishlistId,
                            wishlistName = result.wishlistName
                        )
                    }
                    // A non-null name in the failed result shows the server error snackbar. A null
                    // name shows the offline one. Both retry through the same action.
                    var wishlistName = result.wishlistName
                    (wishlistName?.let { ServerErrorUi(retryAction = action) }
                        ?: OfflineErrorUi(retryAction = action)).showSnackBar(viewBinding.root)
                }
            }
        }
        some.showDialog(
            CreateWishlishBottomSheetDialogArgs(
                wishlistId,
                wishlistName
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate so the route exists before any action reaches the onResume
        // subscriptions.
        cartSignInRoute = routerInstance.constructSignInRoute(this) { user ->
            if (user != null) {
                runWhenResumed {
                    viewModel.load()
                }
            }
        }

        signInRoute = routerInstance.constructSignInRoute(this) {
            // do nothing
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.hideKeyboard()

        // The activity-scoped tab stream, the viewState stream and the actionState stream are
        // subscribed anew on each resume. All three subscriptions go into pauseDisposables().
        bottomBarViewModel.tabs
            .filter { it == BottomTab.CartTab }
            .observeOnMainObservable()
            .subscribe {
                // Pops back to tabHomeNavHost and keeps it, because inclusive is false.
                findNavController().popBackStack(R.id.tabHomeNavHost, false)
            }
            .addTo(pauseDisposables())

        viewModel.viewState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is WishlistViewState.Loading -> {
                        viewBinding.content.setVisible(false)
                        viewBinding.flShimmer.visibility = View.VISIBLE
                        viewBinding.btCreateAList.visibility = View.GONE

                        // Uses the same root that the DetailedMessageState branch passes to
                        // showInViewHost below.
                        detachViewHostView(viewBinding.root as ViewGroup)
                    }
                    is WishlistViewState.Error -> {
                        viewBinding.flShimmer.visibility = View.GONE

                        when (val error = it.strategy) {
                            is IconMessageState -> {
                                // An IconMessageState only shows a snackbar. The content and
                                // button keep the visibility they already had.
                                error.showSnackBar(viewBinding.root)
                            }
                            is DetailedMessageState -> {
                                viewBinding.content.setVisible(false)
                                viewBinding.btCreateAList.visibility = View.GONE

                                showInViewHost(
                                    error.toSnackbarConfig(),
                                    viewBinding.root as ViewGroup
                                )
                            }
                        }
                    }
                    is WishlistViewState.Success -> {
                        viewBinding.content.setVisible(true)
                        viewBinding.flShimmer.visibility = View.GONE
                        viewBinding.btCreateAList.visibility = View.VISIBLE

                        // The list is replaced wholesale, with no diffing, and every row is
                        // rebound.
                        wishlistAdapter.items = it.value
                        wishlistAdapter.notifyDataSetChanged()
                    }
                }
            }
            .addTo(pauseDisposables())

        viewModel.actionState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is WishlistAction.Retry -> {
                        // Starts a sign-in directly, without the confirmation dialog that Login
                        // shows.
                        signInRoute.launch()
                    }

                    is WishlistAction.Login -> {
                        context?.buildPositiveDialog(
                            title = getString(CoreResourceIds.signInDialogTitle),
                            message = getString(CoreResourceIds.signInDialogMessage),
                            positiveButtonLabel = getString(ActionLabel.signIn),
                            action = {
                                cartSignInRoute.launch()
                            }
                        )?.show()
                    }

                    is WishlistAction.OpenWebview -> {
                        // External URLs open in a browser tab. Other URLs go to the in-app
                        // webviewFragment under the "PARAMETER" key.
                        if (it.isExternal) {
                            browserTabs.launch(requireContext(), it.url)
                        } else {
                            findNavController().navigateSafely(
                                resId = R.id.webviewFragment,
                                args = bundleOf(
                                    "PARAMETER" to WebviewRouteParameter.Url(
                                        it.url,
                                        it.showTabBar,
                                        it.closingStrategy
                                    )
                                )
                            )
                        }
                    }

                    is WishlistAction.AddWishlist -> {
                        openCreateDialog()
                    }

                    is WishlistAction.UpdateWishlist -> {
                        openCreateDialog(
                            wishlistId = it.wishlistId,
                            wishlistName = it.wishlistName
                        )
                    }
                }
            }
            .addTo(pauseDisposables())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarViewModel.showToolbar(
            ToolbarUi.SearchBar(
                startButton = ToolbarAction.BackAction {
                    // The toolbar view model is activity-scoped and can keep this callback after
                    // the fragment is detached. The isAdded check avoids calling findNavController
                    // then.
                    if (isAdded) findNavController().popBackStack()
                },
                endButton = ToolbarAction.CartAction {
                    // The cart button does not navigate itself. It asks the view model, whose
                    // reply arrives through actionState.
                    viewModel.onCheckoutClick()
                }
            )
        )

        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = wishlistAdapter;
            val recyclerView = this
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Detaches the view's RecyclerView from the longer-lived adapter when the view
                    // is destroyed.
                    recyclerView.adapter = null
                }
            })

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // The margin lambdas return dp values converted by dpToPx. For example, on a
            // non-tablet width without a two-line footer, the decoration gives left 4, top 16,
            // bottom 4 and right 16. On a tablet width, left and right become 0.
            addItemDecoration(
                GridSpanConfig(
                    left = { _, isTabletWidth, _ ->
                        when (isTabletWidth) {
                            true -> 0
                            else -> dpToPx(4)
                        }
                    },
                    top = { _, _, _ ->
                        dpToPx(16)
                    },
                    bottom = { _, _, isTwoLineFooter ->
                        dpToPx(
                            when (isTwoLineFooter) {
                                true -> 0
                                else -> 4
                            }
                        )
                    },
                    right = { _, isTabletWidth, _ ->
                        dpToPx(
                            when (isTabletWidth) {
                                true -> 0
                                else -> 16
                            }
                        )
                    }
                )
            )
        }

        viewBinding.btCreateAList.setOnClickListener {
            // Goes through the view model, which answers with WishlistAction.AddWishlist to open
            // the dialog.
            viewModel.onAddWishlistClick()
        }

        // Any scroll hides the soft keyboard.
        viewBinding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            activity?.hideKeyboard()
        }
    }

    /**
     * Supplies the binding for the fragment's current view. It is inflated lazily from the
     * fragment's layoutInflater and cached until that view's lifecycle is destroyed.
     */
    private class ViewBindingDelegate(
        private val fragment: Fragment
    ) : ReadOnlyProperty<Fragment, FragmentWishlistBinding> {

        init {
            // The binding is dropped once the view lifecycle is destroyed
            fragment.viewLifecycleOwnerLiveData.observe(
                fragment,
                Observer { owner ->
                    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            viewBinding = null
                        }
                    })
                }
            )
        }

        private var viewBinding: FragmentWishlistBinding? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentWishlistBinding {
            // After a destroy clears the cache, the next access inflates a fresh binding.
            var value = viewBinding
            if (value == null) {
                value = FragmentWishlistBinding.inflate(fragment.layoutInflater)
                viewBinding = value
            }

            return value
        }
    }
}
