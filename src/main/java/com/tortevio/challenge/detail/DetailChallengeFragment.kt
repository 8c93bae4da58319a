/*
 * Shows the detail of a challenge as a dismissible dialog: two product lists (online and
 * in-store), a shimmer placeholder, a title and a Compose section built from the navigation args.
 * The view model drives the screen through two streams. An action stream handles row refreshes,
 * list data, navigation, dialogs and external intents. A state stream toggles which list, shimmer
 * or error is shown. onViewCreated wires the lists and static content once per view, while both
 * streams are subscribed again on every resume. The ConfigModel router is resolved lazily and
 * builds the wishlist, store locator, van and offer launchers.
 */
package com.tortevio.challenge.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.IconMessageState
import com.tortevio.core.R as CoreR
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.detachFragmentView
import com.tortevio.core.showInFragment
import com.tortevio.core.showSnackBar
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductOfferBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.defiwaaoh.R
import com.tortevio.defiwaaoh.databinding.DialogDetailChallengeBinding
import com.google.android.material.snackbar.Snackbar
import app.beltalix.ui.DetailChallengeFragmentBase
import app.beltalix.ui.DetailBeltalixActionState
import app.beltalix.ui.BeltalixInstoreProductAdapter
import app.beltalix.ui.BeltalixProductActionAdapter
import app.detail.DetailChallenge
import decoration.DividerDecoration
import app.config.ConfigModel
import app.offer.ActionChip
import app.offer.ActionConfig
import app.offer.ProductCallbacks
import permissions.AppPermission
import app.disposables.addTo
import app.disposables.pauseDisposables
import snackbar.ActionSnackbar
import app.ui.extensions3.setTextOrHide
import app.util.buildSimpleDialog
import app.util.navigateSafely
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import app.ui.extensions.setVisible
import app.dialogs.ProductWishlistStatus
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

class DetailChallengeFragment : DetailChallengeFragmentBase() {

    // Binding is inflated lazily and released when the view lifecycle is destroyed
    override val viewBinding: DialogDetailChallengeBinding by object :
        ReadOnlyProperty<Fragment, DialogDetailChallengeBinding> {
        // Cached binding: null before the first access and again after the current view lifecycle
        // ends, so the next access inflates a fresh one.
        private var binding: DialogDetailChallengeBinding? = null

        init {
            // Observing with the fragment as owner attaches a destroy observer to each new view
            // lifecycle, so a recreated view never reuses a binding from an earlier hierarchy.
            viewLifecycleOwnerLiveData.observe(this@DetailChallengeFragment) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): DialogDetailChallengeBinding {
            // Inflated with the fragment's layoutInflater and no parent; the same instance is
            // returned until the view lifecycle's onDestroy clears it.
            return binding ?: DialogDetailChallengeBinding.inflate(layoutInflater)
                .also { binding = it }
        }
    }
    override val viewModel: DetailChallengeViewModel by viewModels()

    @Inject
    lateinit var _router: Lazy<ConfigModel>

    /**
     * Starts empty and is filled on DetailAction.DataLoaded; its callbacks only forward to the
     * view model, and two of them do nothing.
     */
    private val onlineAdapter = BeltalixProductActionAdapter(
        emptyList(),
        ProductCallbacks(
            { viewModel.onProductInfoTapped(it) },
            { type, _ ->
                viewModel.addToCart(type)
            },
            { item, _ ->
                viewModel.onProductSelected(item.id, item.name)
            },
            { viewModel.onProductDetailsViewed(it) },
            { viewModel.onFlapLinkClicked(it) },
            { },
            { viewModel.onQuantityChanged(it) },
            { type, state, _ ->
                viewModel.onCartActionTriggered(type, state)
            },
            { viewModel.onProductTapped(it) },
            { },
            {
                // The callback gets true only when all permissions are granted and false when one is
                // permanently denied or needs a rationale. For any other result it is not called at all.
                viewModel.onFlapClicked(it) { callback ->
                    val request = permissionsBuilder(
                        AppPermission.Storage.permission,
                        *AppPermission.Storage.otherPermissions
                    ).build()
                    // The listener removes itself once the permission result is delivered
                    request.addListener(object : PermissionRequest.Listener {
                        override fun onPermissionsResult(result: List<PermissionStatus>) {
                            if (result.allGranted()) {
                                callback(true)
                            } else if (result.anyPermanentlyDenied() || result.anyShouldShowRationale()) {
                                callback(false)
                            }
                            request.removeListener(this)
                        }
                    })
                    // The result arrives later through the listener above, not as a return value
                    // here.
                    request.send()
                }
            },
        )
    )
    /**
     * Empty until DetailAction.DataLoaded supplies the view model's in-store products.
     */
    private val instoreAdapter = BeltalixInstoreProductAdapter(emptyList())
    /**
     * Passed to the Compose content in onViewCreated, so retry and dismiss there go straight to
     * the view model.
     */
    private val footerActions = DetailBeltalixActionState(
        { viewModel.onRetry() },
        { viewModel.onDismissRequested() }
    )

    /**
     * Each read calls Lazy.get(); a dagger Lazy returns the same instance after the first call.
     */
    private val router: ConfigModel
        get() = _router.get()

    /**
     * Bound to the image view's click in onViewCreated.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is made on each resume, so the container from pauseDisposables() must
        // release it before the next resume, or every action would be handled twice.
        viewModel.actionState.observeOnMainObservable()
            .subscribe { action ->
                when (action) {
                    is DetailAction.RefreshCell -> {
                        // Redraws only the row at the given position; the item lists stay as they
                        // are.
                        onlineAdapter.notifyItemChanged(action.position)
                    }

                    is DetailAction.DataLoaded -> {
                        // Removes any fragment view shown in the list container, such as an error
                        // placed there by showInFragment, before the lists are refilled.
                        detachFragmentView(viewBinding.listContainer)

                        // Items come from the view model's properties at this moment, not from the
                        // action itself.
                        instoreAdapter.setItems(viewModel.instoreProducts)
                        onlineAdapter.setItems(viewModel.eligibleProducts)
                    }

                    is DetailAction.OpenPDP -> {
                        // The dialog is closed first, then the product page opens with its
                        // parameter under the "PARAMETER" key, e.g. ById(productId, offerId).
                        dismiss()
                        val param =
                            PdpRouteParameter.ById(action.productId, action.offerId)
                        findNavController().navigateSafely(
                            R.id.pdpFragment,
                            bundleOf("PARAMETER" to param)
                        )
                    }

                    is DetailAction.OpenAddToWishList -> {
                        // The callback receives the wishlist result and turns it into a long
                        // Snackbar message.
                        val launcher = router.createProductRoute(this) {
                            val message = when (it) {
                                is ProductWishlistStatus.SuccessOne -> {
                                    requireContext().getString(
                                        CoreR.string.wishlist_success_one,
                                        it.productName,
                                        it.wishlistName,
                                    )
                                }
                                is ProductWishlistStatus.SuccessMany -> {
                                    // Shows the count of wishlists, e.g. three names format as
                                    // "3".
                                    requireContext().getString(
                                        CoreR.string.wishlist_success_many,
                                        it.productName,
                                        it.wishlistNames?.size.toString()
                                    )
                                }
                            }
                            // Anchored to the fragment's view, which requireView() needs to exist
                            // when the result arrives.
                            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
                                .show()
                        }
                        // Page type and subtype come from the view model, along with the product
                        // id and name from the action.
                        launcher.showDialog(
                            AddProductToWishlistBottomSheetDialogArgs(
                                action.productId,
                                action.productName,
                                viewModel.pageType,
                                viewModel.pageSubType
                            ),
                        )
                    }

                    is DetailAction.OpenStoreLocator -> {
                        // The result callback is empty; the locator always opens in Online mode.
                        router.createStoreLocatorRoute(this) {}
                            .launch(StoreLocatorRouteParameter(StoreLocatorMode.Online))
                    }

                    is DetailAction.OpenPririVan -> {
                        val launcher = router.createPririVanRoute(this) {
                        }
                        // Only the product id is passed; the second argument is always null.
                        launcher.showDialog(
                            ProductPririVanBottomSheetDialogArgs(
                                action.productId,
                                null
                            )
                        )
                    }

                    is DetailAction.OpenDialog -> {
                        // When the fragment has no context, nothing is shown.
                        context?.buildSimpleDialog(action.title, action.message)?.show()
                    }

                    is DetailAction.OpenProductOffer -> {
                        val state = action.state
                        // Takes the first discount chip whose config is SeeOffer; when there is
                        // none, only this action is skipped and the subscription keeps running.
                        val chip = state.discounts.firstOrNull {
                            it.actionConfig is ActionConfig.SeeOffer
                        } ?: return@subscribe
                        val title = chip.label.resolve(requireContext())
                        val isLoyaltyCenter = chip is ActionChip.Loyalty
                        // Repeats the type check so the markup id and product ids can be read; a
                        // null markupId or productIds also skips the dialog. For example, a
                        // Loyalty chip with SeeOffer(markupId set, productIds set) opens the
                        // dialog with isLoyaltyCenter true.
                        val offerAction = chip.actionConfig as? ActionConfig.SeeOffer
                            ?: return@subscribe
                        val offerId = offerAction.markupId ?: return@subscribe
                        val productIds = offerAction.productIds ?: return@subscribe
                        val sellerId = action.sellerId
                        val deliveryChannel = action.deliveryChannel
                        // Arguments are positional; the empty list, the two fixed strings and the
                        // null are always the same for this screen.
                        val args = ProductOfferBottomSheetDialogArgs(
                            title,
                            isLoyaltyCenter,
                            offerId,
                            emptyList(),
                            sellerId,
                            deliveryChannel,
                            "LOYALTY",
                            "MY_CHALLENGE",
                            null,
                            productIds,
                        )
                        router.createOfferResultRoute(this) {
                        }.showDialog(
                            args
                        )
                    }

                    is DetailAction.OpenExternal.OpenUrl -> {
                        // Opens the URL with whichever app handles a view intent for it.
                        startActivity(Intent(Intent.ACTION_VIEW, action.url))
                    }

                    is DetailAction.OpenExternal.OpenPdf -> {
                        // The authority is the package name plus ".provider"; a FileProvider with
                        // that authority and a path covering the file must be declared, otherwise
                        // getUriForFile throws IllegalArgumentException.
                        val uri = FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().applicationContext.packageName + ".provider",
                            action.file
                        )

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(uri, "application/pdf")
                            // Without the read grant, the viewer app could not open the content
                            // URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // If no app can display a PDF, the exception is caught and nothing
                        // happens.
                        try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                    }
                }
            }
            .addTo(pauseDisposables())
        viewModel.viewState.observeOnMainObservable()
            .subscribe { state ->
                when (state) {
                    is DetailState.LoadingProductError -> {
                        // The error type picks how it is shown: icon errors as a snackbar on the
                        // root, detailed errors inside the list container, and a not-purchasable
                        // error as an action snackbar; any other kind is ignored.
                        when (val error = state.errorStrategy) {
                            is IconMessageState -> {
                                error.showSnackBar(viewBinding.root)
                            }

                            is DetailedMessageState -> {
                                // The shimmer is hidden so it does not cover the error placed in
                                // the list container.
                                viewBinding.flShimmer.setVisible(false)
                                showInFragment(
                                    error.toSnackbarConfig(),
                                    viewBinding.listContainer,
                                )
                            }

                            is ErrorTypeState -> {
                                when (val type = error.type) {
                                    is SnackBarCustomType.NoPurchasable -> {
                                        // Uses the dialog window's decor view; with no dialog or
                                        // window, nothing is shown. The snackbar action selects
                                        // the product named in the error.
                                        dialog?.window?.decorView
                                            ?.let { decorView ->
                                                ActionSnackbar(decorView) {
                                                    viewModel.onProductSelected(
                                                        type.productId,
                                                        type.productName
                                                    )
                                                }.show()
                                            }
                                    }

                                    else -> Unit
                                }
                            }

                            else -> Unit
                        }
                    }

                    is DetailState.ShowOnlineProductsList -> {
                        // Exactly one list stays visible, and the shimmer is hidden.
                        viewBinding.flShimmer.setVisible(false)
                        viewBinding.rvInstoreProductList.setVisible(false)
                        viewBinding.rvOnlineProductList.setVisible(true)
                    }

                    is DetailState.ShowInstoreProductsList -> {
                        viewBinding.flShimmer.setVisible(false)
                        viewBinding.rvOnlineProductList.setVisible(false)
                        viewBinding.rvInstoreProductList.setVisible(true)
                    }

                    is DetailState.Loading -> {
                        // Shows the shimmer and clears the list container of any earlier error
                        // view.
                        viewBinding.flShimmer.setVisible(true)
                        detachFragmentView(viewBinding.listContainer)
                    }
                }
            }
            .addTo(pauseDisposables())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shimmer is visible from the start until a state hides it.
        viewBinding.flShimmer.setVisible(true)

        viewBinding.rvOnlineProductList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The divider is added only if the drawable resolves.
            ContextCompat
                .getDrawable(context, R.drawable.divider)
                ?.let { addItemDecoration(DividerDecoration(it)) }

            adapter = onlineAdapter
        }

        // Set up the same way as the online list, vertical with the divider, but with the in-store
        // adapter.
        viewBinding.rvInstoreProductList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val drawable = ContextCompat.getDrawable(context, R.drawable.divider)
            drawable?.let { addItemDecoration(DividerDecoration(it)) }
            adapter = instoreAdapter
        }

        // The title comes from the navigation args, not from loaded data.
        viewBinding.tvTitle.setTextOrHide(viewModel.args.challengeLabel)
        viewBinding.imageView.setOnClickListener(::onCloseClick)

        // The Compose section is given the args and the retry and dismiss footer actions.
        viewBinding.composeView.setContent { DetailChallenge(viewModel.args, footerActions) }
    }
}
