/*
 * Shows a bottom sheet that lists substitute products in a RecyclerView, sends every cell
 * interaction to ProductSubstitutionViewModel, and renders what the view model emits. The action
 * stream and the view-state stream are subscribed in onResume and disposed by onPause, so their
 * effects only reach the UI while the sheet is resumed. onViewCreated must run first, because it
 * attaches the layout manager, spacing and adapter that later notify and submit calls act on.
 * Picking a product posts a fragment result and closes the sheet. Navigation to other screens goes
 * through a router that is resolved on first use.
 */
package com.tortevio.product.substitution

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
import com.tortevio.android.pdf.PdfPermissions
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.AppException
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.SnackBarMessage
import app.order.common.StringResources
import com.tortevio.core.extension.alertDialog
import com.tortevio.core.extension.applySchedulers
import com.tortevio.core.extension.confirmationDialog
import app.util.dpToPx
import com.tortevio.core.extension.toErrorState
import com.tortevio.core.navigation.data.PririVanDialogMode
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.WishlistResult
import com.tortevio.core.showErrorState
import com.tortevio.design.snackbar.ActionSnackbar
import com.tortevio.design.state.ProductCellCallbacks
import com.tortevio.product.substitution.databinding.DialogSubstitutionProductBinding
import com.tortevio.product.substitution.error.OfferNoPurchasableError
import com.tortevio.product.substitution.router.ProductSubstitutionRouter
import com.tortevio.ui.base.error.ErrorDialog
import com.tortevio.ui.bindings.setItemSpacing
import app.ui.extensions.setVisible
import app.ui.extensions3.isTablet
import app.ui.extensions3.observeEvents
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.google.android.material.snackbar.Snackbar
import io.sellmair.disposer.disposedBy
import io.sellmair.disposer.onPause
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment-based bottom sheet whose view model, binding and adapter are wired here, while the
 * shared behaviour comes from BaseProductSubstitutionDialog.
 */
class ProductSubstitutionBottomSheetDialog : BaseProductSubstitutionDialog() {

    companion object

    @Inject
    lateinit var browserTabs: BrowserTabs

    @Inject
    lateinit var _router: dagger.Lazy<ProductSubstitutionRouter>

    /**
     * The router is built only the first time an action handler needs it, not when injection
     * happens.
     */
    private val router by lazy { _router.get() }

    /**
     * Caches one binding per view lifecycle, so every viewBinding access within that lifecycle
     * returns the same inflated views.
     */
    override val viewBinding: DialogSubstitutionProductBinding by object :
        ReadOnlyProperty<Fragment, DialogSubstitutionProductBinding> {
        private var binding: DialogSubstitutionProductBinding? = null

        // This runs while the fragment is being constructed, so it watches every view lifecycle
        // the fragment will have, not just the first one.
        init {
            // Releases the binding once the view of the fragment is destroyed
            viewLifecycleOwnerLiveData.observe(this@ProductSubstitutionBottomSheetDialog) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // Inflates from the fragment's layoutInflater when nothing is cached, so the first access
        // after a destroy creates a fresh binding.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogSubstitutionProductBinding =
            binding ?: DialogSubstitutionProductBinding.inflate(
                this@ProductSubstitutionBottomSheetDialog.layoutInflater
            ).also { binding = it }
    }

    override val viewModel by viewModels<ProductSubstitutionViewModel>()

    /**
     * The lambdas are passed by position, so their order must match the ProductCellCallbacks
     * constructor. The empty lambdas ignore those cell events.
     */
    private val adapter = ProductSubstitutionAdapter(emptyList(), ProductCellCallbacks(
        { viewModel.onProductClicked(it) },
        { viewModel.onSectionClicked(it) },
        { state, _ -> viewModel.selectProduct(state.productId, state.offerId) },
        { viewModel.onOffersClicked(it) },
        {},
        {},
        {},
        { type, state, _ -> viewModel.onActionClicked(type, state) },
        { viewModel.onFavoriteClicked(it) },
        {},
        { document ->
            viewModel.onDocumentClicked(document) { callback ->
                val permissions = PdfPermissions.PermissionGroup.DOWNLOAD
                // Builds a request for the main DOWNLOAD permission plus its extra permissions,
                // spread into the vararg.
                val request = permissionsBuilder(
                    permissions.permission,
                    *permissions.otherPermissions,
                ).build()

                request.addListener(object : PermissionRequest.Listener {
                    override fun onPermissionsResult(result: List<PermissionStatus>) {
                        // The callback gets true when every permission is granted, and false when
                        // any is permanently denied or needs a rationale. In any other outcome it
                        // is not called.
                        if (result.allGranted()) {
                            callback(true)
                        } else if (result.anyPermanentlyDenied() || result.anyShouldShowRationale()) {
                            callback(false)
                        }
                        // The listener detaches itself after the first result, so this request
                        // reports only once.
                        request.removeListener(this)
                    }
                })

                request.send()
            }
        },
    ))

    override fun onResume() {
        super.onResume()

        // Handles one-off UI actions. This subscription is re-created on each resume and disposed
        // on pause.
        viewModel.actionState.applySchedulers().subscribe { action ->
            when (action) {
                is ProductSubstitutionAction.ShowAlert -> context?.alertDialog(action.title, action.message)?.show()
                is ProductSubstitutionAction.External.OpenPdf -> {
                    // The authority is the package name plus ".provider", so a FileProvider with
                    // that authority and a path that covers the file must be declared, or
                    // getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().applicationContext.packageName}.provider",
                        action.file,
                    )

                    val pdfOpenIntent =
                        Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(uri, "application/pdf")
                            // Without this flag the PDF viewer app could not read the content URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // The flag starts the viewer as a separate task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    startActivity(pdfOpenIntent)
                }
                is ProductSubstitutionAction.External.OpenUrl -> startActivity(Intent(Intent.ACTION_VIEW, action.uri))
                is ProductSubstitutionAction.NotifyItemChanged -> adapter.notifyItemChanged(action.position)
                is ProductSubstitutionAction.NotifyDataSetChanged -> adapter.notifyDataSetChanged()
                is ProductSubstitutionAction.ProductChosen -> {
                    // The parent must listen on this request key and read this bundle key with the
                    // exact same strings to receive ProductSelected.
                    setFragmentResult(
                        "ProductSubstitutionResultKey",
                        bundleOf(
                            "ProductSubstitutionProductKey" to
                                ProductSubstitutionResult.ProductSelected(action.productId, action.offerId)
                        )
                    )
                    // Dismissed only after the result is set, so the listener gets the selection
                    // as the sheet closes.
                    dismiss()
                }
                is ProductSubstitutionAction.AddToWishlist -> {
                    // Failure passes the size of wishlistNames as text, so three names give "3",
                    // and a null list gives "null".
                    router.addToWishlist(this) { result ->
                        val message = when (result) {
                            is WishlistResult.Success -> requireContext().getString(
                                StringResources.wishlistSuccess,
                                result.productName,
                                result.wishlistName
                            )
                            is WishlistResult.Failure -> requireContext().getString(
                                StringResources.wishlistFailure,
                                result.productName,
                                result.wishlistNames?.size.toString()
                            )
                        }

                        // Shown on this fragment's view after the wishlist dialog reports back.
                        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
                    }.show(
                        AddProductToWishlistBottomSheetDialogArgs(
                            action.productId,
                            action.offerId,
                            viewModel.pageInfo().pageType,
                            viewModel.pageInfo().pageSubType,
                        )
                    )
                }

                is ProductSubstitutionAction.OpenStoreLocator -> {
                    router.storeLocator(this).start(StoreLocatorRouteParameter(StoreLocatorMode.Online))
                }

                is ProductSubstitutionAction.HideShimmer -> {
                    viewBinding.flShimmer.setVisible(false)
                }
                is ProductSubstitutionAction.ShowShimmer -> {
                    viewBinding.flShimmer.setVisible(true)
                }
                is ProductSubstitutionAction.OpenPririVan -> {
                    // The result callback is empty, so nothing comes back from the PririVan dialog
                    // into this sheet.
                    router.pririVan(this) {
                    }.show(
                        ProductPririVanBottomSheetDialogArgs(
                            action.productId,
                            PririVanDialogMode.T2S_UNAVAILABLE,
                        )
                    )
                }
            }
        }.disposedBy(onPause)

        // Renders view states. Like the action stream, it is disposed on pause.
        viewModel.viewState.applySchedulers().subscribe { viewState ->
            when (viewState) {
                is ProductSubstitutionViewState.Content -> {
                    adapter.submitItems(viewState.items)
                }

                is ProductSubstitutionViewState.Snackbar -> {
                    // Only a SnackBarMessage with the NoPurchasable custom type produces output.
                    // Other messages and types are ignored.
                    when (val message = viewState.message) {
                        is SnackBarMessage -> {
                            when (val customType = message.customType) {
                                is SnackBarCustomType.NoPurchasable -> {
                                    // Anchored to the dialog window's decor view so the snackbar
                                    // appears over the sheet. It is skipped if the dialog or
                                    // window is null.
                                    dialog?.window?.decorView?.apply {
                                        ActionSnackbar(this) {
                                            // The snackbar action selects the same product and
                                            // offer again through the view model.
                                            viewModel.selectProduct(customType.productId, customType.offerId)
                                        }.show()
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }

                is ProductSubstitutionViewState.Error -> {
                    when (val error = viewState.error) {
                        is ErrorDialog -> {
                            dialog?.window?.decorView?.apply {
                                Snackbar.make(this, error.text, Snackbar.LENGTH_LONG).apply {
                                    // Empty action text is treated as missing, so no action button
                                    // is added.
                                    error.actionText?.ifEmpty { null }?.let { actionText ->
                                        setAction(actionText) {
                                            error.action?.invoke()
                                        }
                                    }
                                }.show()
                            }
                        }

                        is OfferNoPurchasableError -> {
                            // The title is passed as the dialog's offerId argument. A null title
                            // or a null onConfirm ends this emission without showing anything.
                            val offerId = error.title ?: return@subscribe
                            val alertType = error.message
                            val confirmation = error.onConfirm ?: return@subscribe
                            context?.confirmationDialog(offerId, alertType, confirmation)?.show()
                        }
                    }
                }

                is ProductSubstitutionViewState.Failure -> when (val error = viewState.error) {
                    is AppException -> {
                        val errorState = error.toErrorState()
                        // Turns the AppException into an error state drawn inside mainContent.
                        // Other failure types are not shown.
                        showErrorState(errorState, viewBinding.mainContent)
                    }
                }
            }
        }.disposedBy(onPause)

        // Unlike the Rx streams, this observation is tied to viewLifecycleOwner rather than to
        // onPause.
        viewModel.addProductZendevanArgs().observeEvents(viewLifecycleOwner) { args ->
            router.addProductZendevan(this).show(args)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.recyclerView.run {
            // Tablets get a two-column grid and phones a single-column list.
            layoutManager = if (this@ProductSubstitutionBottomSheetDialog.isTablet()) {
                GridLayoutManager(context, 2)
            } else {
                LinearLayoutManager(context)
            }

            // Converts 8 dp to pixels for the spacing between items.
            setItemSpacing(dpToPx(8f))

            // The qualified name selects the fragment's adapter, not the RecyclerView's own
            // adapter property that run puts in scope.
            adapter = this@ProductSubstitutionBottomSheetDialog.adapter
        }

        // Closing the sheet this way dismisses it without posting any fragment result.
        viewBinding.closeButton.setOnClickListener { dismiss() }
    }
}
