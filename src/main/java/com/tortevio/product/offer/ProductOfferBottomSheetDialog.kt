/*
 * Shows a list of product offers in a bottom sheet and turns the view model's output into UI work.
 * The view model emits two streams. View states (loading, content, message, error) drive the
 * shimmer, title and list. One-off actions open documents, dialogs or routes, or return a selected
 * product to the caller. Both streams are subscribed in onResume and disposed in onPause, so they
 * are handled only while the dialog is resumed. List events reach the view model through one
 * callbacks object, which is handed to each new adapter.
 */
package com.tortevio.product.offer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.permission.RuntimePermissions.StoragePermissions
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.LoadingState
import com.tortevio.core.ShimmerLoadingStrategy
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.ErrorTypeState
import app.order.common.StringResources
import app.util.buildSimpleDialog
import app.util.floatDpToPx
import app.util.observeOnMainObservable
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import app.dialogs.ProductWishlistStatus
import snackbar.ActionSnackbar
import app.offer.ProductCallbacks
import app.product.action.ProductActionAdapter
import com.tortevio.design_system.DesignSystemColors
import com.tortevio.product.offer.databinding.DialogOfferProductBinding
import pririvan.navigation.ProductPririVanRoutes
import app.product.action.ProductOfferFragmentBase
import app.error4.ErrorSnackbar
import app.ui.extensions.addSpacingDecoration
import app.ui.extensions.setTextColorRes
import app.ui.extensions3.isTablet
import app.ui.extensions3.observeEvents
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.google.android.material.snackbar.Snackbar
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onPause
import javax.inject.Inject

class ProductOfferBottomSheetDialog : ProductOfferFragmentBase() {

    /**
     * The binding is inflated on first read and released when the view lifecycle is destroyed, as
     * handled by ViewBindingDelegate.
     */
    private val viewBindingDelegate = ViewBindingDelegate(this)
    override val viewBinding: DialogOfferProductBinding
        get() = viewBindingDelegate.getValue(this, ::viewBinding)

    /**
     * Injected as a dagger.Lazy and then wrapped in a Kotlin lazy, so the routes object is
     * obtained only on first use. Injection must have happened before resolveRouter is first
     * called.
     */
    @Inject
    lateinit var _router: dagger.Lazy<ProductPririVanRoutes>
    private val routerLazy: Lazy<ProductPririVanRoutes> = lazy { _router.get() }

    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * Replaced on every Content state. ItemChanged and ListChanged notify only the current
     * adapter, and they do nothing while it is still null.
     */
    private var adapter: ProductActionAdapter? = null

    /**
     * The owner is the dialog itself. The ProductOfferViewModel is therefore kept in this
     * fragment's ViewModelStore and built with the fragment's default factory and creation extras.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    private val viewModelLazy: Lazy<ProductOfferViewModel> = createViewModelLazy(ProductOfferViewModel::class, { ownerLazy.value.viewModelStore }, {
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }) {
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
    }

    override val viewModel get() = viewModelLazy.value

    private fun resolveRouter(): ProductPririVanRoutes {
        return routerLazy.value
    }

    /**
     * Each list event is forwarded to a view model method. Events this dialog does not handle are
     * empty lambdas.
     */
    private val stateCallbacks = ProductCallbacks(
        onProductClick = { viewModel.onItemSelected(it) },
        onUpdateCartQuantity = { item, _ -> viewModel.onStatusChanged(item) },
        onWishlistClick = { item, _ -> viewModel.onNoPurchasableAction(item.id, item.name) },
        onShowPriceClick = { viewModel.onItemLongPressed(it) },
        onSeeOfferClick = { /*Not needed*/ },
        onSimilarProductClick = { /*Not needed*/ },
        onAddPromoClick = { /*Not needed*/ },
        onTrackClick = { type, item, _ -> viewModel.onItemAction(type, item) },
        onOpenPririVan = { viewModel.onItemDismissed(it) },
        onOpenStoreLocator = { /*Not needed*/ },
        onHeaderFlapClicked = { permission ->
            viewModel.requestPermission(permission) { callback ->
                val request = permissionsBuilder(StoragePermissions.primaryPermission, *StoragePermissions.additionalPermissions).build()
                // The view model supplies a callback. A storage permission request is built with
                // the primary and additional permissions, and its outcome is reported through that
                // callback.
                request.addListener(object : PermissionRequest.Listener {
                    override fun onPermissionsResult(result: List<PermissionStatus>) {
                        // Reports true only when every requested permission was granted. It
                        // reports false when any permission is permanently denied or should show a
                        // rationale.
                        if (result.allGranted()) {
                            callback(true)
                        } else if (result.anyPermanentlyDenied() || result.anyShouldShowRationale()) {
                            callback(false)
                        }
                        // The listener only serves a single request
                        request.removeListener(this)
                    }
                })
                // Sent only after the listener is attached, so the result cannot arrive before
                // anyone is listening.
                request.send()
            }
        }
    )

    private val onCloseClick = View.OnClickListener {
        dismiss()
    }

    /**
     * The Rx subscriptions are recreated on every resume and disposed on pause, so only one set is
     * active at a time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.actionState.observeOnMainObservable().subscribe { action ->
            when (action) {
                is ProductOfferAction.ShowAlert -> {
                    context?.let {
                        it.buildSimpleDialog(action.title, action.message).show()
                    }
                }
                is ProductOfferAction.OpenDocument.Pdf -> {
                    // The authority is the package name plus ".provider" and must match the
                    // FileProvider declared for the app. Otherwise no content URI can be built for
                    // the file.
                    val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().applicationContext.packageName}.provider", action.file)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    // The read grant lets the receiving viewer open the content URI. The new-task
                    // flag starts the viewer as a separate task.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // If no installed app can show a PDF, the exception is caught and the action
                    // has no visible effect.
                    try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                }
                is ProductOfferAction.OpenDocument.Link -> {
                    val intent = Intent(Intent.ACTION_VIEW, action.uri)
                    startActivity(intent)
                }
                is ProductOfferAction.ItemChanged -> {
                    adapter?.notifyItemChanged(action.position)
                }
                is ProductOfferAction.ListChanged -> {
                    adapter?.notifyDataSetChanged()
                }
                is ProductOfferAction.SelectProduct -> {
                    // The caller listening on this result key receives the item and offer wrapped
                    // in ProductOfferResult.ProductSelected, and the dialog then closes.
                    setFragmentResult("ProductOfferResultKey", bundleOf("ProductOfferProductKey" to ProductOfferResult.ProductSelected(action.item, action.offer)))
                    dismiss()
                }
                is ProductOfferAction.AddToWishlist -> {
                    // The result lambda turns the wishlist status into a snackbar message.
                    // SuccessOne uses the product and wishlist names. SuccessMany uses the product
                    // name and the number of wishlist names as text, for example three names give
                    // "3".
                    resolveRouter().createProductRoute(this) {
                        val message = when (it) {
                            is ProductWishlistStatus.SuccessOne -> {
                                requireContext().getString(StringResources.WISHLIST_ITEM_ADDED, it.productName, it.wishlistName)
                            }
                            is ProductWishlistStatus.SuccessMany -> requireContext().getString(StringResources.WISHLIST_ITEMS_REMOVED, it.productName, it.wishlistNames?.size.toString())
                        }
                        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
                    }.showDialog(AddProductToWishlistBottomSheetDialogArgs(action.productId, action.productName, viewModel.pageInfo.pageType, viewModel.pageInfo.pageSubType))
                }
                is ProductOfferAction.OpenStoreLocator -> {
                    // Opens the store locator in Online mode.
                    resolveRouter().createHomeRoute(this).launch(StoreLocatorRouteParameter(StoreLocatorMode.Online))
                }

                is ProductOfferAction.ShowSelector -> {
                    resolveRouter().createPririVanRoute(this) {
                        // Not needed
                    }.showDialog(ProductPririVanBottomSheetDialogArgs(action.args, null))
                }
            }
        }.disposeBy(onPause)


        // Each view state either updates the loader or replaces the list content.
        viewModel.viewState.observeOnMainObservable().subscribe {
            when (it) {
                is ProductOfferViewState.Loading -> {
                    // A shimmer request replaces the current loading strategy with one bound to
                    // flShimmer, and dismisses the previous one first so it is not left showing.
                    // Other loading states reuse whichever strategy is current.
                    if (it.loadingState is LoadingState.Shimmer) {
                        loadingStrategy.dismiss()
                        loadingStrategy = ShimmerLoadingStrategy(viewBinding.flShimmer)
                    }
                    loadingStrategy.show()
                }
                is ProductOfferViewState.Content -> {
                    viewBinding.titleView.apply {
                        text = it.title
                        setTextColorRes(if (it.isLoyalty) {
                            DesignSystemColors.Highlight
                        } else {
                            DesignSystemColors.Default
                        })
                    }
                    adapter = ProductActionAdapter(it.items, stateCallbacks)
                    viewBinding.recyclerView.adapter = adapter

                    // The scroll content is made visible only once content arrives, and then the
                    // loader is hidden.
                    viewBinding.scrollView.isVisible = true
                    loadingStrategy.dismiss()
                }
                is ProductOfferViewState.Message -> {
                    loadingStrategy.dismiss()
                    // Only ErrorTypeState messages carry a custom type. Any other message just
                    // hides the loader.
                    val customType = (it.message as? ErrorTypeState)?.type
                    if (customType is SnackBarCustomType.NoPurchasable) {
                        // Anchored to the dialog window's decor view so the snackbar appears over
                        // the bottom sheet. Its action goes back to the view model with the same
                        // product id and name.
                        dialog?.window?.decorView?.let { parentView ->
                            ActionSnackbar(parentView) { viewModel.onNoPurchasableAction(customType.productId, customType.productName) }.apply {
                                show()
                            }
                        }
                    }
                }
                is ProductOfferViewState.Error -> {
                    loadingStrategy.dismiss()
                    val errorInfo = it.error
                    // Only ErrorSnackbar errors produce a snackbar. Any other error value is ignored.
                    if (errorInfo is ErrorSnackbar) {
                        dialog?.window?.decorView?.let { parentView ->
                            val snackBar = Snackbar.make(parentView, errorInfo.snackBarTitle, Snackbar.LENGTH_LONG)
                            // An action button is added only when the title is non-null and
                            // non-empty.
                            errorInfo.snackBarActionTitle?.let { actionText ->
                                if (actionText.isNotEmpty()) {
                                    snackBar.setAction(actionText) {
                                        errorInfo.snackBarAction?.invoke()
                                    }
                                }
                            }
                            snackBar.show()
                        }
                    }
                }
            }
        }.disposeBy(onPause)

        // LiveData observers are not removed on pause, so the existing one is cleared before
        // observing again. Otherwise each resume would add another observer and open the cart
        // dialog more than once per event.
        viewModel.addProductArgs.removeObservers(this)
        viewModel.addProductArgs.observeEvents(this) {
            resolveRouter().createCartRoute(this).showDialog(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.closeButton.setOnClickListener(onCloseClick)

        viewBinding.recyclerView.apply {
            // Tablets get a two-column grid and phones a single column. Items are spaced by 8dp
            // converted to pixels.
            layoutManager = if (isTablet()) {
                GridLayoutManager(context, 2)
            } else {
                LinearLayoutManager(context)
            }
            addSpacingDecoration(floatDpToPx(8f))
        }
    }

    companion object
}
