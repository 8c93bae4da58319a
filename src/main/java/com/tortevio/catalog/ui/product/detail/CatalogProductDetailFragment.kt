/*
 * Shows the detail screen for one catalog product, taking a product model and an operation id from
 * the fragment arguments and passing both to the view model through Koin parameters. onCreate
 * records a product-details analytics event. Once the binding exists, the fragment wires
 * navigation to the product page and to add-to-list, and fills a list of products from the view
 * model's state. Every navigation first checks that the current destination defines the action, so
 * a click made after leaving this destination does nothing.
 */
package com.tortevio.catalog.ui.product.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tortevio.catalog.CatalogIds
import com.tortevio.catalog.CatalogLayout
import com.tortevio.catalog.CatalogStrings
import com.tortevio.catalog.analytics.CatalogEventFactory
import com.tortevio.catalog.databinding.CatalogProductDetailBinding
import com.tortevio.core.analytics.trackEvent
import com.tortevio.core.analytics.trackScreenPage
import com.tortevio.core.extension.dpToPx
import com.tortevio.core.result.receiver.WeakResultReceiver
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.bindings.setItemSpacing
import com.tortevio.ui.data.UiState
import com.tortevio.ui.extensions.observeState
import com.tortevio.ui.transition.TransitionOptions
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.lang.ref.WeakReference

internal class CatalogProductDetailFragment : BaseFragment<CatalogProductDetailBinding, ProductDetailViewModel>(layout = CatalogLayout.productDetail) {

    /**
     * Lazy, so the argument is read on first use; if it is missing or not a ProductModel,
     * requireNotNull throws IllegalArgumentException with the key as its message.
     */
    private val productModel: ProductModel by lazy {
        requireNotNull(arguments?.get(ARGUMENT_PRODUCT) as? ProductModel) { ARGUMENT_PRODUCT }
    }
    private val operationId: String by lazy {
        requireNotNull(arguments?.get(ARGUMENT_OPERATION_ID) as? String) { ARGUMENT_OPERATION_ID }
    }

    /**
     * The lambda runs when the view model is first created, so both arguments must be present by
     * then; they reach the constructor in the order operation id, product.
     */
    private val viewModel: ProductDetailViewModel by viewModel {
        parametersOf(operationId, productModel.product)
    }

    override fun provideViewModel(): ProductDetailViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Runs on every onCreate, so a fragment recreated after a configuration change records the
        // event again.
        analyticsContext().trackEvent(
            flow = "INSTORE",
            funnel = "INSTORE_CATALOGUE_PRODUCT",
            eventType = "merch_instore",
            eventCategory = "productdetails",
            eventParams = productModel.product.id.toString()
        )
    }

    override fun onBindingCreated() {
        super.onBindingCreated()

        binding.model = productModel
        binding.onNavigateClick = View.OnClickListener {
            val destinationId = CatalogIds.productPage
            val currentDestination = findNavController().currentDestination
            // getAction returns null when the current destination has no such action, for instance
            // when another destination is already on top. Calling navigate with that id would
            // throw, so the click is dropped instead.
            if (currentDestination?.getAction(destinationId) != null) {
                val navController = findNavController()
                val arguments = Bundle().apply {
                    putString("product_url", productModel.productUrl)
                }
                navController.navigate(
                    destinationId,
                    arguments,
                    TransitionOptions.build()
                )
            }
        }

        // Only Success is handled; loading or error states leave the list as it was. Each Success
        // emission sets the spacing again and replaces the adapter.
        observeState(viewModel.productItems, this) { state ->
            if (state is UiState.Success) {
                binding.productList.setItemSpacing(8f.dpToPx())
                binding.productList.adapter = ProductListAdapter(
                    state.items
                ) {
                    val navController = findNavController()
                    // The value is written before popBackStack so it sits in the previous entry's
                    // handle when that entry becomes current. The stored id is this screen's
                    // product id. With no previous entry nothing is stored, but the pop still
                    // runs.
                    navController.previousBackStackEntry?.savedStateHandle?.set("product_page_position", productModel.product.id)

                    navController.popBackStack()
                }
            }
        }

        // Logs the add-to-list event with the item's product code before navigating, so the event
        // is sent even when the navigation guard below drops the click.
        binding.onAddToList = {
            analyticsContext().trackEvent(
                flow = "INSTORE",
                funnel = "INSTORE_CATALOGUE_PRODUCT",
                eventType = "ecommerce_instore",
                eventParams = "addtolist",
                eventLabel = it.productCode
            )

            val destinationId = CatalogIds.addToList
            val currentDestination = findNavController().currentDestination

            if (currentDestination?.getAction(destinationId) != null) {
                val navController = findNavController()
                val arguments = Bundle().apply {
                    putString(
                        this@CatalogProductDetailFragment.getString(CatalogStrings.productIdKey),
                        it.productCode
                    )
                    // The receiver holds the context only through a weak reference, so the
                    // add-to-list destination does not keep this screen's context alive.
                    putParcelable("android.intent.extra.RESULT_RECEIVER", WeakResultReceiver(WeakReference(requireContext()), WeakReference(binding.A())))
                }
                navController.navigate(destinationId, arguments)
            }
        }
    }

    /**
     * Sends one product event built from the operation id, the product code and the product id.
     */
    override fun trackScreenView() {
        analyticsContext().trackScreenPage(
            flow = "INSTORE",
            funnel = "INSTORE_CATALOGUE_PRODUCT",
            listOf(CatalogEventFactory.createProductEvent(operationId, productModel.productCode, productModel.product.id.toString()))
        )
    }

    companion object {
        /**
         * These keys must match the ones used when the fragment's argument bundle is built, or the
         * lazy reads above throw.
         */
        private const val ARGUMENT_PRODUCT: String = "product"
        private const val ARGUMENT_OPERATION_ID: String = "operation_id"
    }
}
