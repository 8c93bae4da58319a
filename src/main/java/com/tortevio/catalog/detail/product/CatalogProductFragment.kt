/*
 * Shows a catalog list of category and product rows in a vertical RecyclerView and routes their
 * clicks to analytics, navigation and a wishlist dialog. The view model's viewState stream drives
 * the screen: Loading shows a shimmer, Show hides it and installs a fresh adapter, and other
 * states are ignored. onViewCreated runs before onResume, so the loading strategy and layout
 * manager exist before any state arrives.
 */
package com.tortevio.catalog.detail.product

import app.disposables.onPause
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.core.BaseBindingFragment as BaseFragment
import app.catalog.detail.CatalogDetailFragmentArgs
import app.catalog.detail.CatalogDetailFragmentDirections
import app.dialogs.ProductWishlistResult
import app.disposables.addTo
import dagger.Lazy as InjectedProvider
import app.ui.extensions.addSpacingDecoration
import app.util.floatDpToPx
import app.util.observeOnMainObservable
import app.util.subscribeOnIoObservable
import com.tortevio.catalog.databinding.FragmentCatalogProductListBinding
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.ShimmerLoadingStrategy
import com.tortevio.core.route.dialog.AddProductToMemoBottomSheetDialogArgs
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import telnedor.TelneDorLauncher

class CatalogProductFragment : CatalogProductFragmentBase() {

    /**
     * Lazy injection defers creating the launcher until requireRouter first calls get().
     */
    @Inject
    lateinit var _router: InjectedProvider<TelneDorLauncher>

    private val catalogParameters: CatalogDetailFragmentArgs by navArgs()

    override val viewBinding: FragmentCatalogProductListBinding by ViewBindingDelegate(this)
    override val viewModel: CatalogProductListViewModel by viewModels()

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    private fun requireRouter() = _router.get()

    /**
     * Subscribes again on every resume and registers the subscription with onPause. Work runs on
     * the IO scheduler, and results arrive on the main thread, where views may be touched.
     */
    override fun onResume() {
        super.onResume()

        viewModel.viewState
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe { state ->
                when (state) {
                    is CatalogProductViewState.Show -> {
                        // Clears any shimmer started by an earlier Loading state.
                        loadingStrategy.dismiss()
                        // Inside apply, this is the RecyclerView. The impression event below is
                        // sent on each Show emission and leaves out category rows. It joins offer
                        // ids with the default ", " separator, so ids 12 and 34 give "12, 34".
                        viewBinding.recyclerView.apply {
                            // Reports an impression for every product item in the list.
                            viewModel.analyticsManager.trackEventFields(
                                "INSTORE",
                                "INSTORE_CATALOGUE_LIST",
                                "merch_instore",
                                "products_impression",
                               state.items.filterIsInstance<CatalogProductUi.Product>().joinToString {it.product.offer.id.toString()} ,
                            )
                            // Each Show emission builds a new adapter from its items, which
                            // replaces the previous rows and click handlers outright.
                            adapter = CatalogProductAdapter(
                                items = state.items,
                                onClickListener =
                                {item ->
                                    when (item) {
                                        is CatalogProductUi.Category -> {
                                            // Category rows log the category title, then ask the
                                            // view model to toggle expansion. This handler never
                                            // touches the adapter, so any changed list must come
                                            // back through viewState.
                                            viewModel.analyticsManager.trackEventFields(
                                                "INSTORE",
                                                "INSTORE_CATALOGUE_LIST",
                                                "navigation_instore",
                                                "layer_navigation",
                                                item.featureStates.category.title
                                            )
                                            viewModel.onExpandToggled(item.featureStates)
                                        }

                                        is CatalogProductUi.Product -> {
                                            // Product rows open the detail destination. The this@
                                            // qualifier is needed because this is the RecyclerView
                                            // here.
                                            val direction =
                                                CatalogDetailFragmentDirections.toCatalogProductDetail(
                                                    item.product
                                                )
                                            this@CatalogProductFragment
                                                .findNavController()
                                                .navigate(direction)
                                        }

                                        else -> Unit
                                    }
                                },
                                onClickListenerAddWishlist = { item ->
                                    viewModel.analyticsManager.trackEventFields(
                                        "INSTORE",
                                        "INSTORE_CATALOGUE_LIST",
                                        "ecommerce_instore",
                                        action = "addtolist",
                                        label = item.offer.id
                                    )
                                    (item.name)?.let { productName ->
                                        requireRouter()
                                            .openResult(this@CatalogProductFragment) { result ->
                                                val messageResult =
                                                    when (result) {
                                                        is ProductWishlistResult.SuccessOne ->
                                                            getString(
                                                                CoreResourceIds.productWishlistMessage,
                                                                result.productName,
                                                                result.wishlistName
                                                            )
                                                        is ProductWishlistResult.SuccessMany ->
                                                            getString(
                                                                CoreResourceIds.productWishlistsCountMessage,
                                                                result.productName,
                                                                result.wishlistNames?.size.toString()
                                                            )
                                                    }
                                                // openResult registers this callback before
                                                // showDialog opens the sheet. One wishlist gives a
                                                // message with its name, and several give a count,
                                                // so three names give "3". Rows without a name still
                                                // send the event but open no dialog.
                                                Snackbar
                                                    .make(
                                                        requireView(),
                                                        messageResult,
                                                        Snackbar.LENGTH_LONG
                                                    )
                                                    .show()
                                            }
                                            .showDialog(AddProductToMemoBottomSheetDialogArgs(productName))
                                    }
                                }
                            )
                        }
                    }
                    is CatalogProductViewState.Loading -> {
                        // Only the shimmer is shown, and any current adapter stays until the next
                        // Show. Error states reach else and change nothing.
                        loadingStrategy.show()
                    }
                    else -> Unit
                }
            }
            .addTo(onPause)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set here because the viewState handler in onResume uses it.
        loadingStrategy = ShimmerLoadingStrategy(viewBinding.shimmer)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The 8dp gap, converted to pixels, is added only while no adapter is set. A freshly
            // inflated binding always starts without one.
            if (adapter == null) {
                addSpacingDecoration(spacingPx = 8f.floatDpToPx())
            }
        }
    }

    companion object {
        /**
         * Packs the arguments into a bundle, which the navArgs delegate later reads back.
         */
        fun create(catalogParameter: CatalogDetailFragmentArgs): CatalogProductFragment =
            CatalogProductFragment().apply {
                arguments = catalogParameter.toBundle()
            }
    }
}
