/*
 * Shows a dialog that lists substitute products for one product and turns view-model output into
 * screen effects. Taps on list items go through the adapter callbacks to the view model. In
 * onResume the dialog subscribes to two streams, and both subscriptions are added to onPause. The
 * action stream delivers the chosen product and dismisses the dialog, or it routes to bottom
 * sheets, refreshes rows, opens files or links, or toggles the shimmer. The state stream shows
 * errors and list data. onViewCreated lays out the recycler view, attaches the adapter, sends cart
 * events to the router and wires the close button.
 */
package com.tortevio.product.substitution

import app.disposables.onPause
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import app.disposables.addTo
import app.error4.ErrorSnackbar
import app.error.state.RetryErrorState
import dagger.Lazy as InjectedProvider
import labeltext.LabelKey
import app.offer.ProductCallbacks
import app.permission.RuntimePermissions
import app.offer.selector.ProductPririVanFactory as ProductPririVanRouter
import app.ui.extensions.addSpacingDecoration
import app.ui.extensions.setVisible
import app.ui.extensions3.isTablet
import app.ui.extensions3.observeEvents
import app.util.buildOkDialog
import app.util.buildSimpleDialog
import app.util.floatDpToPx
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import app.dialogs.ProductWishlistStatus
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.showInFragment
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.product.substitution.databinding.DialogSubstitutionProductBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import snackbar.ActionSnackbar
import ui.product.HiltProductSubstitutionFragment
import ui.product.ProductAdapter

@AndroidEntryPoint
class ProductSubstitutionDialog : HiltProductSubstitutionFragment() {

    /**
     * The adapter callbacks and both streams in onResume read this property, so it is created on
     * the first tap or the first resume, whichever comes first.
     */
    override val viewModel: ProductSubstitutionViewModel by viewModels()

    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * The router comes wrapped in a dagger Lazy, so it is only built when get() is first called,
     * and later calls return that same instance.
     */
    @Inject
    lateinit var _router: InjectedProvider<ProductPririVanRouter>

    /**
     * The router is first read inside the action stream or the cart event observer, and both run
     * after injection.
     */
    private val router: ProductPririVanRouter by lazy { _router.get() }

    /**
     * The adapter is built when the fragment is constructed and starts with no items; ShowList
     * states fill it later. The lambdas only read viewModel when they run, so building the adapter
     * this early does not touch the view model. The offer, similar-product, promo and
     * store-locator callbacks do nothing.
     */
    private val adapter = ProductAdapter(
        emptyList(),
        ProductCallbacks(
            onProductClick = { viewModel.handleState(it) },
            onUpdateCartQuantity = { action, itemState ->
                viewModel.handleTypeAction(action)
            },
            onWishlistClick = { itemState, index ->
                viewModel.updateQuantity(itemState.id, itemState.name)
            },
            onShowPriceClick = { viewModel.handleItemUpdate(it) },
            onSeeOfferClick = {},
            onSimilarProductClick = {},
            onAddPromoClick = {},
            onTrackClick = { action, item, itemState -> viewModel.handleSubItemAction(action, item) },
            onOpenPririVan = { viewModel.handleStateClick(it) },
            onOpenStoreLocator = {},
            onHeaderFlapClicked = { state ->
                viewModel.onFlapClick(state) { successCallback ->
                    // Reports true once every permission is granted, false when one is refused
                    val permissions = RuntimePermissions.StoragePermissions
                    // Asks for the primary storage permission together with every additional one,
                    // spread into the vararg builder.
                    val request = permissionsBuilder(permissions.primaryPermission, *permissions.additionalPermissions).build()
                    // The listener is registered before send(), so the result cannot arrive before
                    // anything is listening.
                    request.addListener(object : PermissionRequest.Listener {
                        override fun onPermissionsResult(result: List<PermissionStatus>) {
                            // true is reported only when every requested permission is granted; a
                            // result with any denial, permanent or not, reports false.
                            if (result.allGranted()) {
                                successCallback(true)
                            } else if (result.anyDenied() || result.anyPermanentlyDenied()) {
                                successCallback(false)
                            }
                            // The listener removes itself after its first result, so
                            // successCallback is not called a second time for this request.
                            request.removeListener(this)
                        }
                    })
                    // The result arrives later, through the listener, not as the return value of
                    // this call.
                    request.send()
                }
            }
        )
    )

    // Inflated on first access, released when the view lifecycle is destroyed
    override val viewBinding: DialogSubstitutionProductBinding by object :
        ReadOnlyProperty<Fragment, DialogSubstitutionProductBinding> {
        // Holds the cached binding. It is null before first access and again after the view is
        // destroyed, so the next access inflates a fresh one.
        private var binding: DialogSubstitutionProductBinding? = null

        init {
            // The fragment is the observer's owner, so every new view lifecycle gets its own
            // observer, and that observer clears the cache when its view is destroyed.
            viewLifecycleOwnerLiveData.observe(this@ProductSubstitutionDialog) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // First access inflates the binding with the fragment's layoutInflater and caches it.
        // Later reads return the same object until the view lifecycle reaches onDestroy.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogSubstitutionProductBinding =
            binding ?: DialogSubstitutionProductBinding.inflate(layoutInflater).also { binding = it }
    }

    /**
     * The subscriptions are made again on every resume, so actions and states are handled here
     * only between onResume and onPause.
     */
    override fun onResume() {
        super.onResume()

        viewModel.actionState
            .observeOnMainObservable()
            .subscribe {
                // Any action type not listed below is ignored.
                when (it) {
                    is SubstitutionAction.ProductSelected -> {
                        // Stores the product id and offer ids under the result key, where a result
                        // listener registered for that key can read them.
                        setFragmentResult(
                            "ProductSubstitutionResultKey",
                            bundleOf("ProductSubstitutionProductKey" to ProductSubstitutionResult.ProductSelected(it.productId, it.offersIds))
                        )
                        // The result is set before the dialog is dismissed, so it is already
                        // stored when the dialog goes away.
                        dismiss()
                    }

                    is SubstitutionAction.OpenAddToWishList ->
                        router.createProductRoute(this) { result ->
                            val message = when (result) {
                                is ProductWishlistStatus.SuccessOne ->
                                    requireContext().getString(
                                        CoreResourceIds.productAddedToWishlist,
                                        result.productName,
                                        result.wishlistName
                                    )
                                is ProductWishlistStatus.SuccessMany ->
                                    requireContext().getString(
                                        CoreResourceIds.productAddedToWishlists,
                                        result.productName,
                                        result.wishlistNames?.size.toString()
                                    )
                            }
                            // The snackbar is attached to the fragment's own view. For
                            // SuccessMany, the number shown is the count of wishlist names
                            // returned.
                            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
                                .show()
                        }.showDialog(
                            AddProductToWishlistBottomSheetDialogArgs(
                                it.productId,
                                it.productName,
                                viewModel.trackingInfo().pageType,
                                viewModel.trackingInfo().pageSubType
                            )
                        )

                    is SubstitutionAction.OpenPririVan ->
                        router.createPririVanRoute(this) {}.showDialog(
                            ProductPririVanBottomSheetDialogArgs(
                                it.productId,
                                LabelKey.T2S_UNAVAILABLE
                            )
                        )

                    is SubstitutionAction.NavigateBack ->
                        router.createHomeRoute(this).launch(StoreLocatorRouteParameter(StoreLocatorMode.Online))

                    is SubstitutionAction.RefreshList ->
                        adapter.notifyDataSetChanged()

                    is SubstitutionAction.RefreshCell ->
                        adapter.notifyItemChanged(it.position)

                    is SubstitutionAction.OpenDialog ->
                        context?.buildSimpleDialog(
                            title = it.title,
                            message = it.message
                        )?.show()

                    is SubstitutionAction.OpenExternal.OpenPdf -> {
                        // The authority is the package name followed by ".provider", and it must
                        // match a FileProvider declared for the app.
                        val uri =
                        FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().applicationContext.packageName + ".provider",
                                it.file
                            )

                        // If no installed app can view a PDF, the exception is caught and the
                        // request has no visible effect.
                        try {
                            startActivity(
                                Intent(Intent.ACTION_VIEW).also { fileIntent ->
                                    fileIntent.setDataAndType(uri, "application/pdf")
                                    // Plain assignment replaces any earlier flags with the read
                                    // grant, so the viewer can open the content URI. The new-task
                                    // flag is then added on top.
                                    fileIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    fileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            )
                        } catch (e: ActivityNotFoundException) {
                        }
                    }

                    is SubstitutionAction.OpenExternal.ActionView -> startActivity(
                        Intent(Intent.ACTION_VIEW, it.url)
                    )

                    is SubstitutionAction.Retry -> viewBinding.flShimmer.setVisible(false)

                    is SubstitutionAction.Load -> viewBinding.flShimmer.setVisible(true)

                    else -> {}
                }
            }
            .addTo(onPause)

        // View states arrive on the main thread, like the actions above; any state not listed is
        // ignored.
        viewModel.viewState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is SubstitutionState.ErrorState -> if (it.errorStrategy is ErrorTypeState && it.errorStrategy.type is SnackBarCustomType.NoPurchasable) {
                        // The snackbar is attached to the dialog window's decor view, so it shows
                        // over the dialog. Nothing is shown while the dialog or its window is
                        // null. Its action passes the NoPurchasable product's id and name to
                        // updateQuantity.
                        dialog?.window?.decorView?.let { decoratedView ->
                            ActionSnackbar(decoratedView, onActionTap = {
                                val snackBarType = it.errorStrategy.type
                                this.viewModel.updateQuantity(
                                    productId = (snackBarType as SnackBarCustomType.NoPurchasable).productId,
                                    productName = snackBarType.productName,
                                )
                            }).show()
                        }
                    }

                    is SubstitutionState.LegacyErrorState -> {
                        val errorMessage = it.data

                        // Only ErrorSnackbar and RetryErrorState payloads produce output; any
                        // other payload is dropped.
                        when (errorMessage) {
                            is ErrorSnackbar ->
                                dialog?.window?.decorView?.let { decoratedView ->
                                    Snackbar.make(
                                        decoratedView,
                                        errorMessage.snackBarTitle,
                                        Snackbar.LENGTH_LONG
                                    ).apply {
                                        // The action button is added only when it has a non-empty
                                        // title. Tapping it invokes snackBarAction, which may be
                                        // null, in which case nothing runs.
                                        if (!errorMessage.snackBarActionTitle.isNullOrEmpty()) {
                                            setAction(errorMessage.snackBarActionTitle) { _ ->
                                                (it.data as ErrorSnackbar).snackBarAction?.invoke()
                                            }
                                        }
                                    }.show()
                                }

                            is RetryErrorState -> {
                                // These early returns exit the whole subscribe lambda. So if there
                                // is no title or no retry action, no dialog is shown for this
                                // state.
                                val title = it.data.title ?: return@subscribe
                                // The description can be null; in that case the dialog body is
                                // shown as empty text.
                                val subtitle = errorMessage.description
                                val retryAction = errorMessage.retryAction ?: return@subscribe

                                // The dialog is built only while the fragment is attached to a
                                // context.
                                context?.buildOkDialog(
                                    title = title,
                                    message = subtitle.orEmpty(),
                                    action = retryAction
                                )?.show()
                            }

                            else -> {}
                        }
                    }

                    is SubstitutionState.EmptyErrorState ->
                        (it.errorStrategy as? DetailedMessageState)?.let { message ->
                            showInFragment(message.toSnackbarConfig(), viewBinding.mainContent)
                        }

                    is SubstitutionState.ShowList -> adapter.setItems(it.data)
                    else -> {}
                }
            }
            .addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are observed with viewLifecycleOwner, so observation stops when the view is
        // destroyed. Each event's payload opens the cart dialog through the router.
        viewModel
            .addProductZendevanEvents()
            .observeEvents(viewLifecycleOwner) {
                router.createCartRoute(this).showDialog(it)
            }

        with(viewBinding.recyclerView) {
            // Example: on a tablet the products fill two columns; on other devices they form one
            // vertical list.
            layoutManager = if (isTablet()) {
                GridLayoutManager(context, 2)
            } else {
                LinearLayoutManager(context)
            }
            // Adds 8 dp of spacing between items, converted to pixels for this screen.
            addSpacingDecoration((8f).floatDpToPx())
        }

        // The adapter is created once per fragment instance and is reattached to each new view.
        viewBinding.recyclerView.adapter = adapter

        // The floating button closes the dialog without setting a result.
        viewBinding.floatingButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(crossIcon: View) {
        dismiss()
    }

    companion object
}
