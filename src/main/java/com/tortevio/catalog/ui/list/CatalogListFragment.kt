/*
 * Shows the catalogs in a two-column grid that follows the view model's state stream, and opens
 * the detail screen when a catalog is tapped. observeViewModel subscribes to getCatalogs(). A
 * DismissResult installs a new adapter whose click callback logs an analytics event and navigates
 * with a CatalogDetailArgs parcel. Error and Loading only switch the binding's loaded and error
 * flags. onViewCreated sets up the grid layout and item spacing once for each view.
 */
package com.tortevio.catalog.ui.list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.tortevio.catalog.CatalogIds
import com.tortevio.catalog.CatalogLayout
import com.tortevio.catalog.analytics.CatalogEventFactory
import com.tortevio.catalog.databinding.CatalogListBinding
import com.tortevio.catalog.ui.CatalogDetailArgs
import com.tortevio.core.analytics.trackEvent
import com.tortevio.core.analytics.trackScreen
import com.tortevio.core.extension.dpToPx
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.RecyclerViewBindings
import com.tortevio.ui.data.UiState
import com.tortevio.ui.extensions.observeValue
import org.koin.android.viewmodel.ext.android.viewModel

class CatalogListFragment: BaseFragment<CatalogListBinding, CatalogListViewModel>(CatalogLayout.catalogList){

    /**
     * provideViewModel returns this same instance, so the base class and this fragment share one
     * view model.
     */
    private val viewModel: CatalogListViewModel by viewModel()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getCatalogs().observeValue(this) { state ->
            when (state) {
                is UiState.DismissResult<List<CatalogWrapper>> -> {
                    // Each result replaces the whole adapter instead of updating the old one. The
                    // click callback ignores its second argument and takes the tracked position
                    // from indexOf, which returns the first equal element, so two equal items
                    // would both report the first index.
                    binding.catalogList.adapter = CatalogListAdapter(state.data) { catalogItem, _ ->
                        analytics.trackEvent("INSTORE", "INSTORE_CATALOGUES", "navigation_instore", "open_catalogue", CatalogEventFactory.catalogueParams(
                            catalogItem.operation.id.toString(), state.data.indexOf(catalogItem).toString()))
                        val catalogDetailId = CatalogIds.catalogDetail
                        // Only navigate when the detail screen is reachable from the current destination
                        if (findNavController().currentDestination?.getAction(catalogDetailId) != null) {
                            findNavController().navigate(
                                catalogDetailId,
                                Bundle().apply {
                                    // The "operation" key must match the key CatalogDetailFragment
                                    // reads in its args delegate. The last argument is true only
                                    // when the operation has at least one offer.
                                    putParcelable(
                                        "operation", CatalogDetailArgs(
                                            catalogItem.operation.id.toString(),
                                            catalogItem.operation.publicationId.toString(),
                                            catalogItem.operation.title,
                                            catalogItem.operation.dateStart,
                                            catalogItem.operation.dateEnd,
                                            catalogItem.operation.offers.isNotEmpty()
                                        )
                                    )
                                })
                        }
                    }
                    // The error is cleared before the list is marked loaded, so an earlier failure
                    // message is not left over the new results.
                    binding.setError(null)
                    binding.setLoaded(true)
                }
                is UiState.Error -> {
                    binding.setLoaded(true)
                    // An ErrorDetail still ends the loading state but leaves the error slot
                    // unchanged, so whatever error was set before stays visible.
                    if (state.error !is ErrorDetail)
                        binding.setError(state.error)
                }
                is UiState.Loading -> {
                    binding.setError(null)
                    binding.setLoaded(false)
                }
                else -> {}
            }
        }
    }

    override fun provideViewModel(): CatalogListViewModel = viewModel

    override fun trackScreen() {
        analytics.trackScreen("INSTORE", "INSTORE_CATALOGUES")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two cells per row, with 8 dp of item spacing converted to pixels for the screen density.
        binding.catalogList.layoutManager = GridLayoutManager(binding.catalogList.context, 2)
        RecyclerViewBindings.setItemSpacing(binding.catalogList, dpToPx(8.0f))
    }
}
