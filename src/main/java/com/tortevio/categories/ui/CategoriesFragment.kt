/*
 * Shows the categories as a grid and turns a tap on a category into one of three navigation
 * outcomes. setupViews binds the view model, builds the grid and adapter, and feeds the adapter
 * from the view model's categories LiveData. The layout manager is rebuilt on configuration change
 * so the column count follows resources. Two navigation view models are created lazily from the
 * navigation graph's back stack entry, so other destinations in the same graph share them, and the
 * tap handler writes events or calls listeners on them.
 */
package com.tortevio.categories.ui

import android.content.res.Configuration
import android.webkit.URLUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.tortevio.categories.CategoriesLayout
import com.tortevio.categories.CategoryIds
import com.tortevio.categories.R
import com.tortevio.categories.databinding.CategoriesBinding
import com.tortevio.core.analytics.trackEvent
import com.tortevio.core.analytics.trackScreen
import com.tortevio.core.extension.dp
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.AppNavigationViewModel
import com.tortevio.core.navigation.NavigationAction
import com.tortevio.core.navigation.data.ProductListParameter
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.navigation_categories_products_base.NavigationViewModel
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.Reloadable
import com.tortevio.ui.navigator.NavHostFinder
import com.tortevio.ui.recyclerview.SpacingItemDecoration
import com.tortevio.ui.recyclerview.applyDefaults
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

internal class CategoriesFragment : BaseFragment<CategoriesBinding, CategoriesViewModel>(CategoriesLayout.CATEGORIES), Reloadable {

    companion object

    private val categoriesViewModel: CategoriesViewModel by viewModel()

    // View models scoped to the navigation graph's back stack entry
    private val navigationStore: AppNavigationViewModel by lazy {
        // If no host fragment is found, the fragment's own NavController is used. Its owner is the
        // graph's back stack entry, so the view model lives as long as that graph stays on the
        // back stack.
        val navHostFragment = NavHostFinder.find(this@CategoriesFragment, false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val owner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(owner) },
            AppNavigationViewModel::class,
            { parametersOf(navController, navHostFragment) }
        )
    }

    private val navigationViewModel: NavigationViewModel by lazy {
        // This differs from the navigationStore lookup only in the second argument to
        // NavHostFinder.find, so the two view models can come from different hosts.
        val navHostFragment = NavHostFinder.find(this@CategoriesFragment, true, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val owner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(owner) },
            NavigationViewModel::class,
            { parametersOf(navController, navHostFragment) }
        )
    }

    /**
     * The column count is read again on every call, so a resource qualifier can change it after
     * rotation.
     */
    private fun updateLayoutManager() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.categories_columns))
    }

    /**
     * Each tap is logged first, and then exactly one branch runs, checked in order. For example,
     * an item with parentId null, an invalid url and childCount 0 skips the webview branch and
     * opens a product list.
     */
    private fun createAdapter(): CategoriesAdapter = CategoriesAdapter {
        requireActivity().trackEvent(
            category = "CONTENT",
            action = "DIRECTORY_ALL",
            label = "navigation",
            subCategory = "layer_navigation",
            status = "N1_${it.id}",
        )

        val url = it.url

        when {
            // Because this branch comes first, a top-level item with a valid url opens the webview
            // even when it has no children or has a filterValue.
            it.parentId == null && !url.isNullOrEmpty() && URLUtil.isValidUrl(url) -> {
                navigationStore.navigationActions.value = LiveDataEvent(
                    NavigationAction(
                        navId = CategoryIds.WEBVIEW,
                        args = {
                            putParcelable("EXTRA_WEBVIEW_PARAMETER", WebviewParameter(url, showToolbar = false))
                        }
                    ))
            }
            it.filterValue != null || it.childCount == 0 -> {
                // Both the optional listener and the LiveData event get a ProductListParameter
                // built from the same id, parentId and filterValue.
                navigationStore.productListener?.invoke(ProductListParameter(it.id, it.parentId, it.filterValue))
                navigationViewModel.productListData.value = LiveDataEvent(ProductListParameter(it.id, it.parentId, it.filterValue))
            }
            else -> {
                // Reached only by items that have children and no filterValue. If resultListener
                // is null, the tap does nothing beyond the analytics event.
                navigationViewModel.resultListener?.invoke(it)
            }
        }
    }

    override fun setupViews() {
        binding.viewModel = categoriesViewModel

        updateLayoutManager()

        val adapter = createAdapter()

        binding.recyclerView.apply {
            addItemDecoration(SpacingItemDecoration(spacing = 12.dp, isVertical = true))
            applyDefaults()
            this.adapter = adapter
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // the adapter tied to the current binding.
        categoriesViewModel.categories.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onShown() {
        super.onShown()
        requireActivity().trackScreen(
            category = "CONTENT",
            action = "DIRECTORY_ALL",
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A new GridLayoutManager is installed so the grid picks up the column count for the new
        // configuration.
        updateLayoutManager()
    }

    override fun provideViewModel(): CategoriesViewModel = categoriesViewModel

    override fun reload() {
        // Called through Reloadable, and it passes true to the view model's load.
        categoriesViewModel.load(true)
    }
}
