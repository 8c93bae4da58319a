/*
 * Shows a coupon's products in a dialog and turns the view model's action and view-state streams
 * into navigation, list updates and messages. When the view is created it reports that the coupon
 * was opened and makes the add button dismiss. On each resume it subscribes to actionState and
 * viewState on the main thread, adds both subscriptions to onPause, and re-registers the
 * addProductDialog observer. Actions open dialogs, PDFs, URLs and routed screens, refresh rows, or
 * post a fragment result and dismiss. Every dismissal reports back through onCouponInfoClicked.
 */
package com.tortevio.coupon

import app.disposables.onPause
import android.content.ActivityNotFoundException
import android.content.DialogInterface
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
import app.dialogs.ProductWishlistStatus
import app.disposables.addTo
import app.offer.ProductCallbacks
import app.permission.RuntimePermissions
import dagger.Lazy as InjectedProvider
import app.ui.extensions.addSpacingDecoration
import app.ui.extensions.setVisible
import app.ui.extensions3.isTablet
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.observeEvents
import app.util.buildSimpleDialog
import app.util.floatDpToPx
import app.util.observeOnMainObservable
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.CouponResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.coupon.databinding.DialogCouponProductBinding
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import pririvan.navigation.ProductPririVanRoutes
import snackbar.ActionSnackbar
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import com.tortevio.core.BaseBottomSheetFragment
import ui.product.list.ProductListAdapter
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest

class CouponProductDialogFragment : CouponProductDialogFragmentBase() {

    @Inject
    lateinit var browserTabs: BrowserTabs

    @Inject
    lateinit var _router: InjectedProvider<ProductPririVanRoutes>

    /**
     * Resolved from the injected provider on first use and then reused, so no routes object is
     * built until an action needs one.
     */
    private val router: ProductPririVanRoutes by lazy { _router.get() }

    /**
     * The first read inflates a binding from layoutInflater and caches it. Reads after the view
     * lifecycle is destroyed inflate a new one.
     */
    override val viewBinding: DialogCouponProductBinding by object : ReadOnlyProperty<Fragment, DialogCouponProductBinding> {
        private var binding: DialogCouponProductBinding? = null

        init {
            // Drops the cached binding once the view it was inflated for is destroyed.
            viewLifecycleOwnerLiveData.observe(this@CouponProductDialogFragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogCouponProductBinding {
            return binding ?: DialogCouponProductBinding.inflate(layoutInflater).also { binding = it }
        }
    }

    override val viewModel: CouponBottomViewModel by viewModels()

    /**
     * Runs for every dismissal, whether from the add button, a ProductSelected action or the user,
     * after the base class has handled it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onCouponInfoClicked()
    }

    override fun onResume() {
        super.onResume()

        // Both streams are subscribed again on each resume and handed to onPause.
        // observeOnMainObservable moves handling to where the views below can be touched.
        viewModel.actionState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is CouponAction.OpenDialog -> {
                        // With no context attached, no dialog is shown.
                        context?.buildSimpleDialog(it.title, it.message)?.show()
                    }
                    is CouponAction.OpenTarget.OpenPdf -> {
                        // The authority is the application package name plus ".provider", so with
                        // package com.example.app it is com.example.app.provider. It has to match
                        // a FileProvider declared for the app, or the call fails.
                        val uri = FileProvider.getUriForFile(
                            requireContext(),
                            "${requireContext().applicationContext.packageName}.provider",
                            it.file
                        )

                        val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(uri, "application/pdf")
                            // The viewer app gets read access to the content URI only through this
                            // grant.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }

                        // When no installed app handles PDFs, the action quietly does nothing.
                        try { startActivity(pdfIntent) } catch (e: ActivityNotFoundException) { }

                    }
                    is CouponAction.OpenTarget.OpenUrl -> startActivity(Intent(Intent.ACTION_VIEW, it.url))
                    is CouponAction.RefreshList -> {
                        // Redraws every row, while RefreshCell below redraws only the row at the
                        // given adapter position.
                        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
                    }

                    is CouponAction.RefreshCell -> {
                        viewBinding.recyclerView.adapter?.notifyItemChanged(it.position)
                    }

                    is CouponAction.ProductSelected -> {
                        // A listener must use these two keys to read the result. Only the first
                        // offer id is sent, and it is null when offersIds is empty.
                        setFragmentResult("outputCouponResultKey", bundleOf(
                            "outputProductKey" to CouponResult.ProductSelected(it.productId, it.offersIds.firstOrNull())
                        ))

                        // Dismissing here also triggers onDismiss, so onCouponInfoClicked follows
                        // the result.
                        dismiss()
                    }

                    is CouponAction.AddToWishList -> {
                        // In this lambda, it is the wishlist status. In the showDialog arguments
                        // below, it is the action again. Statuses other than SuccessOne and
                        // SuccessMany show no snackbar.
                        router.createProductRoute(this) {
                            when (it) {
                                is ProductWishlistStatus.SuccessOne -> {
                                    Snackbar.make(
                                        requireView(),
                                        requireContext().getString(CoreResourceIds.productAddedToWishlist, it.productName, it.wishlistName),
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                }
                                is ProductWishlistStatus.SuccessMany -> {
                                    // SuccessMany reports a count instead of names, so three
                                    // wishlist names show as "3".
                                    Snackbar.make(
                                        requireView(),
                                        requireContext().getString(CoreResourceIds.productAddedToWishlists, it.productName, it.wishlistNames?.size.toString()),
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                            .showDialog(
                                AddProductToWishlistBottomSheetDialogArgs(
                                it.productId,
                                it.productName,
                                viewModel.args.pageType,
                                viewModel.args.pageSubType
                            )
                        )
                    }
                    is CouponAction.StoreLocator -> {
                        // The store locator is always opened in Online mode, whatever the action
                        // carries.
                        router.createHomeRoute(this).launch(StoreLocatorRouteParameter(StoreLocatorMode.Online))
                    }
                    is CouponAction.PririVan -> {
                        // The route's callback is empty, and the dialog arguments pass null as the
                        // second value.
                        router.createPririVanRoute(this) {}
                            .showDialog(ProductPririVanBottomSheetDialogArgs(it.productId, null))
                    }
                }
            }.addTo(onPause)

        viewModel.viewState
            .observeOnMainObservable()
            .subscribe {
                when (it) {
                    is CouponViewState.ShowList -> {
                        viewBinding.flShimmer.setVisible(false)

                        viewBinding.imageView.loadRoundedImage(it.imageUrl, 3, true)

                        // The empty state is only shown when a message is present; a null message
                        // hides it.
                        viewBinding.emptyState.root.setVisible(it.messageLabel != null)
                        it.messageLabel?.let { message ->
                            viewBinding.emptyState.root.setVisible(true)
                            viewBinding.emptyState.messageText.text = message
                        }

                        // A new adapter is built for every ShowList, so RefreshCell positions
                        // refer to the latest list. Several callbacks are empty, and ppcId is not
                        // forwarded.
                        viewBinding.recyclerView.adapter = ProductListAdapter(it.data, ProductCallbacks(
                            onProductClick = {
                                viewModel.onOptionsRequested(it)
                            },
                            onUpdateCartQuantity = { item, ppcId -> viewModel.addToCart(item) },
                            onWishlistClick = { item, ppcId -> viewModel.onProductNameClicked(item.id, item.name) },
                            onShowPriceClick = { viewModel.onProductInfoRequested(it) },
                            onSeeOfferClick = { },
                            onSimilarProductClick = { },
                            onAddPromoClick = { },
                            onTrackClick = { it, item, ppcId -> viewModel.onCartAction(it, item) },
                            onOpenPririVan = { viewModel.onProductClicked(it) },
                            onOpenStoreLocator = { },
                            onHeaderFlapClicked = { flap ->
                                viewModel.onFlapClicked(flap) { callback ->
                                    val permissions = RuntimePermissions.StoragePermissions
                                    // One request covers the primary storage permission and all
                                    // additional ones. Its outcome goes to the callback that
                                    // onFlapClicked provides.
                                    val request = permissionsBuilder(
                                        permissions.primaryPermission,
                                        *permissions.additionalPermissions
                                    ).build()

                                    request.addListener(object : PermissionRequest.Listener {
                                        override fun onPermissionsResult(result: List<PermissionStatus>) {
                                            // If a status is neither granted nor denied, callback
                                            // is not called for that result.
                                            if (result.allGranted()) {
                                                callback(true)
                                            } else if (result.anyDenied() || result.anyPermanentlyDenied()) {
                                                callback(false)
                                            }

                                            // The listener removes itself after the first result,
                                            // so this request reports at most once. Each flap
                                            // click builds a fresh request.
                                            request.removeListener(this)
                                        }
                                    })
                                    request.send()
                                }
                            }))

                        // Tablets get a two-column grid and other devices a single-column list. It
                        // is reassigned on every ShowList.
                        viewBinding.recyclerView.layoutManager = if (isTablet()) {
                            GridLayoutManager(viewBinding.recyclerView.context, 2)
                        } else {
                            LinearLayoutManager(viewBinding.recyclerView.context)
                        }

                        // Without this check, each new ShowList would stack another 8dp spacing
                        // decoration on the same RecyclerView.
                        if (viewBinding.recyclerView.itemDecorationCount == 0) {
                            viewBinding.recyclerView.addSpacingDecoration(floatDpToPx(8f))
                        }
                    }
                    is CouponViewState.Error -> {

                        val errorStrategy = it.errorStrategy

                        // Only ErrorTypeState with a NoPurchasable type shows anything. Every
                        // other error strategy or type is ignored.
                        when (errorStrategy) {
                            is ErrorTypeState -> {
                                when (errorStrategy.type) {
                                    is SnackBarCustomType.NoPurchasable -> {
                                        // Anchored to the dialog window's decor view so the
                                        // snackbar shows over the dialog. Nothing is shown when
                                        // there is no dialog or window.
                                        dialog?.window?.decorView?.let { view ->
                                            ActionSnackbar(view) {
                                                val type = errorStrategy.type as SnackBarCustomType.NoPurchasable
                                                // The snackbar action starts the same flow as a
                                                // product's wishlist click, using the id and name
                                                // carried by the error type.
                                                viewModel.onProductNameClicked(type.productId, type.productName)
                                            }.show()
                                        }
                                    }
                                    else -> {

                                    }
                                }
                            }
                        }

                    }
                    else -> {}
                }
            }.addTo(onPause)

        // Clears every addProductDialog observer owned by this fragment before adding one, so
        // repeated resumes leave a single handler.
        viewModel.addProductDialog.removeObservers(this)
        viewModel.addProductDialog.observeEvents(this) {
            // Each event opens a cart dialog with the event's payload as its argument.
            router.createCartRoute(this).showDialog(it)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called every time the view is created, including after the view is recreated.
        viewModel.onOpenCouponClicked()

        // The add button only dismisses, and that dismissal runs onDismiss like any other.
        viewBinding.addButton.setOnClickListener(::dismissOnClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    companion object

}
