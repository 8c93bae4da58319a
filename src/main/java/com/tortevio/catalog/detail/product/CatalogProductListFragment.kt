/*
 * Shows a catalog's product list and reacts to the view model's view state only while the fragment
 * is resumed. A Loading state starts the shimmer. A Loaded state logs an impression event and
 * installs a fresh adapter. The adapter's callbacks either select a navigation layer, open product
 * detail, or open the add-to-memo dialog and report its result in a Snackbar. onViewCreated must
 * run before onResume, because the state handler relies on the loading strategy set there and on
 * the list's layout manager.
 */
package com.tortevio.catalog.detail.product

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.catalog.databinding.FragmentCatalogProductListBinding
import com.tortevio.catalog.detail.CatalogDetailNavDirections
import com.tortevio.catalog.detail.CatalogParameter
import com.tortevio.catalog.router.CatalogRouter
import com.tortevio.core.ShimmerLoadingStrategy
import app.order.common.StringResources
import app.util.dpToPx
import app.util.observeOnMain
import com.tortevio.core.extension.toObservable
import com.tortevio.core.route.dialog.AddProductToMemoBottomSheetDialogArgs
import com.tortevio.core.route.dialog.AddToMemoResult
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.ui.bindings.addSpacing
import com.google.android.material.snackbar.Snackbar
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onPause
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class CatalogProductListFragment : BaseCatalogFragment() {

    /**
     * Resolved through dagger.Lazy, so the router is only created when the memo dialog is first
     * requested.
     */
    @Inject
    lateinit var _router: dagger.Lazy<CatalogRouter>

    override val viewModel: CatalogProductListViewModel by viewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    // Binding is inflated on first access and dropped when the view lifecycle is destroyed
    override val viewBinding: FragmentCatalogProductListBinding by object :
        ReadOnlyProperty<Fragment, FragmentCatalogProductListBinding> {

        // Holds the binding. It is null before the first read and again after the current view
        // lifecycle is destroyed.
        private var binding: FragmentCatalogProductListBinding? = null

        init {
            // Runs once per new view lifecycle. Each view instance therefore gets its own observer
            // that clears the cache, so a read after the view is recreated inflates a new binding
            // instead of reusing views from the destroyed one.
            viewLifecycleOwnerLiveData.observe(this@CatalogProductListFragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentCatalogProductListBinding {
            // Inflates with the fragment's layoutInflater on a cache miss and stores the result,
            // so later reads during the same view lifecycle return the same binding.
            return binding ?: FragmentCatalogProductListBinding.inflate(layoutInflater).also { binding = it }
        }
    }

    /**
     * Read from the fragment arguments, which newInstance fills via toBundle.
     */
    private val navArgs: CatalogParameter by navArgs()

    /**
     * Each access goes through the Lazy, which yields the same router instance after its first
     * creation.
     */
    private val router get() = _router.get()

    override fun onResume() {
        super.onResume()

        // Subscribes on every resume and is disposed on pause, so at most one subscription is
        // active while the fragment is visible.
        viewModel.viewState
            .toObservable()
            .observeOnMain()
            .subscribe { result ->
                when (result) {
                    is ProductViewState.Loaded -> {
                        loadingStrategy.stop()

                        val recyclerView = viewBinding.productList

                        // Only Product items contribute SKUs. joinToString uses ", " as the
                        // separator, so offers with ids 12 and 34 give "12, 34".
                        viewModel.analyticsRepository.trackEvent(
                            category = "INSTORE",
                            action = "INSTORE_CATALOGUE_LIST",
                            name = "merch_instore",
                            screenName = "products_impression",
                            productSku = result.items.filterIsInstance<ProductListItem.Product>().joinToString { it.product.offer.id.toString() }
                        )

                        // Every Loaded emission replaces the adapter with a new one built from
                        // that state's items. The memo callback opens the dialog only when the
                        // product has a non-null name.
                        recyclerView.adapter = ProductListAdapter(
                            result.items,
                            onItemClick = { item ->
                                if (item is ProductListItem.Navigation) {
                                    // For navigation items the category title is sent in the
                                    // productSku field.
                                    viewModel.analyticsRepository.trackEvent(
                                        category = "INSTORE",
                                        action = "INSTORE_CATALOGUE_LIST",
                                        name = "navigation_instore",
                                        screenName = "layer_navigation",
                                        productSku = item.layer.category.title
                                    )
                                    // The list is rebuilt only when the view model emits a new
                                    // state afterwards.
                                    viewModel.selectLayer(item.layer)
                                } else if (item is ProductListItem.Product) {
                                    val directions = CatalogDetailNavDirections
                                        .actionCatalogDetailFragmentToProductDetailFragment(
                                            item.product
                                        )
                                    // Uses this fragment's NavController with a generated action
                                    // carrying the tapped product.
                                    findNavController().navigate(directions)
                                }
                            },
                            onToMemoClick = { product ->
                                viewModel.analyticsRepository.trackEvent(
                                    category = "INSTORE",
                                    action = "INSTORE_CATALOGUE_LIST",
                                    name = "ecommerce_instore",
                                    productSku = "addtolist",
                                    price = product.offer.id
                                )
                                product.name?.let { productName ->
                                    router.addToMemoDialog(fragment = this) { result ->
                                        val text = when (result) {
                                            is AddToMemoResult.Success -> {
                                                // Fills the success text with the product name and
                                                // the list name reported by the dialog.
                                                getString(StringResources.addToMemoSuccess, result.productName, result.listName)
                                            }
                                            is AddToMemoResult.Failure -> {
                                                getString(StringResources.addToMemoError, result.productName, result.failedIds?.size.toString())
                                            }
                                        }
                                        // Needs the fragment view to still exist when the dialog
                                        // result arrives, since requireView throws otherwise.
                                        Snackbar.make(requireView(), text, Snackbar.LENGTH_LONG)
                                            .show()
                                    }.show(
                                        AddProductToMemoBottomSheetDialogArgs(productName)
                                    )
                                }
                            }
                        )
                    }
                    is ProductViewState.Loading -> {
                        // Shows the shimmer until a Loaded state stops it.
                        loadingStrategy.start()
                    }
                }
            }
            .disposeBy(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before onResume's handler calls start or stop.
        loadingStrategy = ShimmerLoadingStrategy(viewBinding.shimmer)

        val recyclerView = viewBinding.productList
        // Vertical, non-reversed layout.
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        // A freshly inflated binding has no adapter, so the spacing decoration is added once per
        // view and not again if the view already has an adapter.
        if (recyclerView.adapter == null) {
            recyclerView.addSpacing(8f.dpToPx())
        }
    }

    companion object {

        fun newInstance(catalogParameter: CatalogParameter): CatalogProductListFragment {
            return CatalogProductListFragment().apply {
                // Stores the parameters so the navArgs delegate can read them back.
                arguments = catalogParameter.toBundle()
            }
        }
    }
}
