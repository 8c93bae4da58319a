/*
 * Shows a coupon's products in a bottom sheet and turns view-model output into UI. While the sheet
 * is resumed, two subscriptions run. View states either build the product list or show a snackbar.
 * Actions redraw rows, open routes, dialogs, URLs or PDFs, or hand a selected product back to the
 * caller as a fragment result. Both subscriptions are disposed on pause, so each resume subscribes
 * afresh, and the list callbacks feed user events back into CouponBottomViewModel, which answers
 * through those same streams.
 */
package com.tortevio.coupon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.android.pdf.PdfFeature
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.SnackBarMessage
import app.order.common.StringResources
import com.tortevio.core.extension.buildAlertDialog
import com.tortevio.core.extension.dp
import com.tortevio.core.extension.toObservable
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.CouponResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.WishlistResult
import com.tortevio.coupon.databinding.DialogCouponProductBinding
import com.tortevio.coupon.router.CouponRouter
import com.tortevio.design.snackbar.ActionSnackbar
import com.tortevio.design.state.ProductItemCallbacks
import app.ui.extensions.setVisible
import com.tortevio.ui.bindings.space
import app.ui.extensions3.isTablet
import app.ui.extensions3.loadImage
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
 * Supplies the binding and view model that BaseCouponDialog declares as overridable members.
 */
class CouponBottomSheetDialog : BaseCouponDialog() {

    @Inject
    lateinit var customTabsHelper: BrowserTabs

    @Inject
    lateinit var _router: dagger.Lazy<CouponRouter>

    private val couponRouter: CouponRouter by lazy { _router.get() }

    /**
     * Inflated lazily by the delegate and cleared when the view lifecycle is destroyed, so it
     * should be read only while the view exists.
     */
    override val viewBinding: DialogCouponProductBinding by FragmentViewBindingDelegate(this)

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    override val viewModel: CouponBottomViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Subscribed in onResume and disposed in onPause, so repeated resume and pause cycles
        // never stack handlers.
        viewModel.actionState.toObservable().subscribe { action ->
            when (action) {
                is CouponAction.RefreshCell -> {
                    // Only the row at the action's position is redrawn. RefreshList below redraws
                    // every row.
                    viewBinding.recyclerView.adapter?.notifyItemChanged(action.position)
                }
                is CouponAction.RefreshList -> {
                    viewBinding.recyclerView.adapter?.notifyDataSetChanged()
                }
                is CouponAction.StoreLocator -> {
                    couponRouter.storeLocatorRoute(this)
                        .start(StoreLocatorRouteParameter(StoreLocatorMode.Online))
                }
                is CouponAction.AddToWishList -> {

                    // Turns the wishlist sheet's result into snackbar text: Success names the
                    // product and the wishlist, while Partial names the product and the number of
                    // wishlists in the result.
                    val resultHandler: (WishlistResult) -> Unit = {
                        val snackText = when (it) {
                            is WishlistResult.Success ->
                                requireContext().getString(
                                    StringResources.wishlistAddSuccess,
                                    it.productName,
                                    it.wishlistName
                                )
                            is WishlistResult.Partial ->
                                requireContext().getString(
                                    StringResources.wishlistAddPartial,
                                    it.productName,
                                    it.wishlistNames?.size.toString()
                                )
                        }
                        Snackbar
                            .make(requireView(), snackText, Snackbar.LENGTH_LONG)
                            .show()
                    }

                    couponRouter.addToWishlistRoute(this, resultHandler)
                        .show(
                            AddProductToWishlistBottomSheetDialogArgs(
                                action.productId,
                                action.productName,
                                viewModel.pageInfo.pageType,
                                viewModel.pageInfo.pageSubType,
                            )
                        )
                }
                is CouponAction.PririVan -> {
                    // The result callback is empty, so nothing from this sheet is handled here,
                    // and the second argument is always null.
                    couponRouter.pririVanRoute(this) {}
                        .show(
                            ProductPririVanBottomSheetDialogArgs(
                                action.productId,
                                null,
                            )
                        )
                }
                is CouponAction.ProductSelected -> {
                    // The result is set before closeDialog so the listener for
                    // outputCouponResultKey receives it. Only the first offer id is sent, and an
                    // empty offersIds list sends null.
                    setFragmentResult(
                        "outputCouponResultKey",
                        bundleOf(
                            "outputProductKey" to
                                    CouponResult.ProductSelected(action.productId, action.offersIds.firstOrNull())
                        )
                    )
                    closeDialog()
                }
                is CouponAction.OpenDialog -> {
                    // context is null once the fragment is detached, and in that case no dialog is
                    // shown.
                    context?.buildAlertDialog(action.title, action.message)?.show()
                }
                is CouponAction.OpenTarget -> {
                    when (action) {
                        is CouponAction.OpenTarget.OpenUrl -> {
                            // startActivity throws ActivityNotFoundException if no installed app
                            // handles the URL.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    action.url
                                )
                            )
                        }
                        is CouponAction.OpenTarget.OpenPdf -> {
                            // The authority must match a FileProvider declared as the package name
                            // plus .provider, and the file must lie in one of that provider's
                            // configured paths, or getUriForFile throws IllegalArgumentException.
                            val authority = requireContext().applicationContext.packageName + ".provider"
                            val path = FileProvider.getUriForFile(requireContext(), authority, action.file)

                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(path, "application/pdf")
                            // Without this grant the receiving PDF viewer could not read the
                            // content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                    }
                }
            }
        }.also { it.disposeBy(onPause) }

        viewModel.viewState.toObservable().subscribe { viewState ->
            when (viewState) {
                is CouponViewState.Loaded -> with(viewBinding) {
                    flShimmer.setVisible(false)
                    imageView.loadImage(viewState.imageUrl, 3, true)

                    recyclerView.apply {
                        // A new adapter is built for every Loaded state, so the whole list is
                        // replaced rather than updated in place. ProductItemCallbacks takes its
                        // handlers by position, and the empty lambdas ignore those events.
                        adapter =
                            CouponItemAdapter(
                                viewState.items,
                                ProductItemCallbacks(
                                    { viewModel.onProductClicked(it) },
                                    { viewModel.onPromotionClicked(it) },
                                    { state, _ -> viewModel.onProductSelected(state.productId, state.offerId) },
                                    { viewModel.onAddToCartClicked(it) },
                                    {},
                                    {},
                                    {},
                                    { type, state, _ -> viewModel.onQuantityChanged(type, state) },
                                    { viewModel.onWishlistClicked(it) },
                                    {},
                                    {
                                        // The view model supplies a callback, and this lambda
                                        // answers it through the storage permission request below.
                                        viewModel.onDocumentClicked(it) { callback ->
                                            // Asks for the PDF permissions, then reports whether they were granted
                                            val permission = PdfFeature.Permission.STORAGE
                                            val request = permissionsBuilder(
                                                permission.firstPermission,
                                                *permission.otherPermissions
                                            ).build()
                                            request.addListener(object : PermissionRequest.Listener {
                                                override fun onPermissionsResult(result: List<PermissionStatus>) {
                                                    // If a permission is denied without being
                                                    // permanently denied or needing a rationale, neither
                                                    // branch runs and callback is not called.
                                                    if (result.allGranted()) {
                                                        callback(true)
                                                    } else if (result.anyPermanentlyDenied() ||
                                                        result.anyShouldShowRationale()
                                                    ) {
                                                        callback(false)
                                                    }
                                                    // The listener removes itself after the first
                                                    // result, so it reports at most once for this
                                                    // request.
                                                    request.removeListener(this)
                                                }
                                            })
                                            request.send()
                                        }
                                    },
                                )
                            )

                        // Tablets show two columns and phones a single vertical list.
                        layoutManager = if (isTablet()) {
                            GridLayoutManager(context, 2)
                        } else {
                            LinearLayoutManager(context)
                        }

                        space(8f.dp)
                    }
                }
                is CouponViewState.Message -> {
                    val message = viewState.message
                    // Only NoPurchasable snackbar messages are acted on, and any other message in
                    // this state is ignored.
                    if (message is SnackBarMessage &&
                        message.type is SnackBarCustomType.NoPurchasable
                    ) {
                        // The snackbar is anchored to the dialog window's decor view so it shows
                        // above the sheet. If the dialog or its window is gone, nothing is shown.
                        dialog?.window?.decorView?.let {
                            ActionSnackbar(it) {
                                val type = (viewState.message as SnackBarMessage).type
                                        as SnackBarCustomType.NoPurchasable
                                // The snackbar action selects the product and offer carried by the
                                // NoPurchasable type, taking the same path as selecting them in
                                // the list.
                                viewModel.onProductSelected(type.productId, type.offerId)
                            }.show()
                        }
                    }
                }
            }
        }.also { it.disposeBy(onPause) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.closeButton.setOnClickListener { closeDialog() }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and re-added for each new view.
        viewModel.addProductZendevanArgs.observe(viewLifecycleOwner) { output ->
            couponRouter.addProductZendevanRoute(this).show(output)
        }
    }

    companion object
}
