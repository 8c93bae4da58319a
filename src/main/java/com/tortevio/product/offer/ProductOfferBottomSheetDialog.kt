package com.tortevio.product.offer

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
import com.tortevio.android.pdf.permission.PdfPermissions
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.LoadingState
import com.tortevio.core.ShimmerLoadingStrategy
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.SnackBarMessage
import app.order.common.StringResources
import com.tortevio.core.extension.alertDialog
import com.tortevio.core.extension.dp
import com.tortevio.core.extension.toObservable
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.WishlistResult
import com.tortevio.design.snackbar.CustomSnackBar
import com.tortevio.design.state.StateCallbacks
import com.tortevio.design_system.DesignSystemColors
import com.tortevio.product.offer.databinding.DialogOfferProductBinding
import com.tortevio.product.offer.router.ProductOfferRouter
import com.tortevio.ui.base.error.ErrorInfo
import com.tortevio.ui.bindings.addItemSpacing
import com.tortevio.ui.bindings.textColorRes
import com.tortevio.ui.extensions.isWideLayout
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

/**
 * Bottom sheet listing product offers. Subscriptions to the view model are made in onResume, so
 * every resume subscribes again. Each subscription is passed to disposeBy.
 */
class ProductOfferBottomSheetDialog : ProductOfferBaseDialog() {

    /**
     * The binding is inflated on first access and dropped when the view lifecycle is destroyed.
     */
    private val viewBindingDelegate = ViewBindingDelegate(this)
    override val viewBinding: DialogOfferProductBinding
        get() = viewBindingDelegate.getValue(this, ::viewBinding)

    @Inject
    lateinit var _router: dagger.Lazy<ProductOfferRouter>
    private val routerLazy: Lazy<ProductOfferRouter> = lazy { _router.get() }

    @Inject
    lateinit var browserTabs: BrowserTabs

    private var adapter: ProductOfferAdapter? = null

    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The view model is scoped to this dialog's own ViewModelStore and is created on first access
     * to viewModel.
     */
    private val viewModelLazy: Lazy<ProductOfferViewModel> = createViewModelLazy(ProductOfferViewModel::class, { ownerLazy.value.viewModelStore }, {
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }) {
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
    }

    override val viewModel get() = viewModelLazy.value

    private fun resolveRouter(): ProductOfferRouter {
        return routerLazy.value
    }

    /**
     * Forwards adapter item events to the view model. Callbacks marked "Not needed" do nothing.
     */
    private val stateCallbacks = StateCallbacks(
        onItemSelected = { viewModel.onItemSelected(it) },
        onItemStatusChanged = { viewModel.onStatusChanged(it) },
        onNoBuyClick = { item, _ -> viewModel.onNoPurchasableAction(item.productId, item.sellerId) },
        onLongPressed = { viewModel.onItemLongPressed(it) },
        onInfoClick = { /*Not needed*/ },
        onInfoLoaded = { /*Not needed*/ },
        onExpandCollapsed = { /*Not needed*/ },
        onAction = { type, item, _ -> viewModel.onItemAction(type, item) },
        onItemDismissed = { viewModel.onItemDismissed(it) },
        onRefresh = { /*Not needed*/ },
        onPermissionRequest = { permission ->
            viewModel.requestPermission(permission) { callback ->
                val request = permissionsBuilder(PdfPermissions.firstPermission, *PdfPermissions.otherPermissions).build()
                request.addListener(object : PermissionRequest.Listener {
                    override fun onPermissionsResult(result: List<PermissionStatus>) {
                        if (result.allGranted()) {
                            callback(true)
                        } else if (result.anyPermanentlyDenied() || result.anyShouldShowRationale()) {
                            callback(false)
                        }
                        // The listener only serves a single request
                        request.removeListener(this)
                    }
                })
                request.send()
            }
        }
    )

    private val onCloseClick = View.OnClickListener {
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        viewModel.actionState.toObservable().subscribe { action ->
            when (action) {
                is ProductOfferAction.ShowAlert -> {
                    context?.let {
                        it.alertDialog(action.title, action.message)?.show()
                    }
                }
                is ProductOfferAction.OpenDocument.Pdf -> {
                    // The authority must equal the FileProvider declared as
                    // "<packageName>.provider", or getUriForFile throws IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().applicationContext.packageName}.provider", action.file)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    // The viewer app only gets read access to this content URI through this grant.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                is ProductOfferAction.OpenDocument.Link -> {
                    val intent = Intent(Intent.ACTION_VIEW, action.uri)
                    startActivity(intent)
                }
                is ProductOfferAction.ItemChanged -> {
                    // Only the row at action.position rebinds. Before the first Content state,
                    // adapter is null and the action is dropped.
                    adapter?.notifyItemChanged(action.position)
                }
                is ProductOfferAction.ListChanged -> {
                    adapter?.notifyDataSetChanged()
                }
                is ProductOfferAction.SelectProduct -> {
                    // Both key strings must match the ones the caller reads in its fragment result
                    // listener.
                    setFragmentResult("ProductOfferResultKey", bundleOf("ProductOfferProductKey" to ProductOfferResult.ProductSelected(action.item, action.offer)))
                    dismiss()
                }
                is ProductOfferAction.AddToWishlist -> {
                    resolveRouter().wishlistDialog(this) {
                        val message = when (it) {
                            is WishlistResult.Added -> {
                                requireContext().getString(StringResources.WISHLIST_ITEM_ADDED, it.itemName, it.wishlistName)
                            }
                            is WishlistResult.Removed -> requireContext().getString(StringResources.WISHLIST_ITEMS_REMOVED, it.itemName, it.wishlistNames?.size.toString())
                        }
                        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
                    }.show(AddProductToWishlistBottomSheetDialogArgs(action.productId, action.sellerId, viewModel.pageInfo.pageType, viewModel.pageInfo.pageSubType))
                }
                is ProductOfferAction.OpenStoreLocator -> {
                    resolveRouter().storeLocator(this).open(StoreLocatorRouteParameter(StoreLocatorMode.Online))
                }

                is ProductOfferAction.ShowSelector -> {
                    // The selector's result is not used here.
                    resolveRouter().selectorDialog(this) {
                        // Not needed
                    }.show(ProductPririVanBottomSheetDialogArgs(action.args, null))
                }
            }
        }.disposeBy(onPause)


        viewModel.viewState.toObservable().subscribe {
            when (it) {
                is ProductOfferViewState.Loading -> {
                    if (it.loadingState is LoadingState.Shimmer) {
                        loadingStrategy.start()
                        loadingStrategy = ShimmerLoadingStrategy(viewBinding.flShimmer)
                    }
                    loadingStrategy.stop()
                }
                is ProductOfferViewState.Content -> {
                    viewBinding.titleView.apply {
                        text = it.title
                        textColorRes = if (it.isError) {
                            DesignSystemColors.Highlight
                        } else {
                            DesignSystemColors.Default
                        }
                    }
                    // A new adapter replaces the old one on every Content state. Later ItemChanged
                    // and ListChanged actions only reach the newest adapter.
                    adapter = ProductOfferAdapter(it.items, stateCallbacks)
                    viewBinding.recyclerView.adapter = adapter

                    viewBinding.scrollView.isVisible = true
                    loadingStrategy.start()
                }
                is ProductOfferViewState.Message -> {
                    loadingStrategy.start()
                    val customType = (it.message as? SnackBarMessage)?.customType
                    if (customType is SnackBarCustomType.NoPurchasable) {
                        // The snackbar is attached to the dialog window's decor view so it appears
                        // within the dialog. Nothing shows when the dialog or its window is
                        // absent.
                        dialog?.window?.decorView?.let { parentView ->
                            CustomSnackBar(parentView) { viewModel.onNoPurchasableAction(customType.productId, customType.sellerId) }.apply {
                                show()
                            }
                        }
                    }
                }
                is ProductOfferViewState.Error -> {
                    loadingStrategy.start()
                    val errorInfo = it.error
                    // Only ErrorInfo errors produce a snackbar. Any other error value is ignored.
                    if (errorInfo is ErrorInfo) {
                        dialog?.window?.decorView?.let { parentView ->
                            val snackBar = Snackbar.make(parentView, errorInfo.messageText, Snackbar.LENGTH_LONG)
                            errorInfo.actionText?.let { actionText ->
                                if (actionText.isNotEmpty()) {
                                    snackBar.setAction(actionText) {
                                        errorInfo.onRetry?.invoke()
                                    }
                                }
                            }
                            snackBar.show()
                        }
                    }
                }
            }
        }.disposeBy(onPause)

        viewModel.addProductArgs.observeEvents(this) {
            resolveRouter().zendevanDialog(this).show(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.closeButton.setOnClickListener(onCloseClick)

        viewBinding.recyclerView.apply {
            // Wide layouts show offers in two columns. Otherwise they show as a single list.
            layoutManager = if (isWideLayout) {
                GridLayoutManager(context, 2)
            } else {
                LinearLayoutManager(context)
            }
            addItemSpacing(8f.dp)
        }
    }

    companion object
}
