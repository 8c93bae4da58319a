/*
 * Hosts a tab's nested navigation graph. It turns requests published on a shared
 * NavigationViewModel into navigate calls on the child NavHostFragment's controller. Product,
 * product-list and image requests each have their own observer, which builds the bundle its
 * destination reads. Product and image moves use the animated NavOptions from the companion, while
 * product lists use empty options. observeNavigation needs the view to exist, because it looks up
 * the nav host by id in the child fragment manager.
 */
package com.tortevio.navigation.home

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.tortevio.core.navigation.NavigationViewModel
import com.tortevio.core.navigation.data.ProductListParameter
import com.tortevio.navigation.home.databinding.HomeNavigationBinding
import com.tortevio.ui.navigation.TabFragment
import com.tortevio.ui.navigator.NavHostFinder
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class HomeNavigationFragment : TabFragment<HomeNavigationBinding, ViewModel>(
    layout = HomeNavigationLayouts.fragmentHomeNavigation,
) {

    companion object {

        /**
         * Built once in the companion, so every instance uses the same enter and exit animations
         * for both push and pop.
         */
        private val navOptions: NavOptions = NavOptions.Builder()
            .setEnterAnim(HomeNavigationAnims.enter)
            .setExitAnim(HomeNavigationAnims.exit)
            .setPopEnterAnim(HomeNavigationAnims.enter)
            .setPopExitAnim(HomeNavigationAnims.exit)
            .build()

    }

    // Shared with the navigation graph's view model store
    private val navigationViewModel: NavigationViewModel by lazy {
        // If no nav host is found, the fragment's own findNavController is used. The view model is
        // stored in the graph's ViewModelStoreOwner, so fragments resolving it for the same graph
        // share it. The controller and host fragment are passed as Koin parameters.
        val fragment = NavHostFinder.findNavHost(this, false, false)
        val navController = fragment?.navController ?: findNavController()
        val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(storeOwner) },
            NavigationViewModel::class,
            { parametersOf(navController, fragment) },
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeNavigation()
    }

    private fun buildProductListBundle(parameter: ProductListParameter): Bundle {
        return Bundle().apply {
            // EXTRA_CATEGORY is written only in these cases. For example, with category null and
            // fromHub true the key is present with a null value, while with all three false the
            // key is absent.
            if (parameter.category != null || parameter.redirectOtherFromPLP || parameter.fromHub) {
                putString(
                    "EXTRA_CATEGORY",
                    parameter.category,
                )
            }
            putString(
                "EXTRA_SHOP_CONTEXT",
                parameter.shopContext,
            )
            putString(
                "EXTRA_TITLE",
                parameter.title,
            )
            putString(
                "EXTRA_SEARCH_TEXT",
                parameter.keyword,
            )
            putString(
                "EXTRA_PREVIOUS_ACTION",
                parameter.previousAction,
            )
        }
    }

    private fun observeNavigation() {
        // The cast throws if the container does not hold a NavHostFragment.
        val navHostFragment = childFragmentManager.findFragmentById(HomeNavigationIds.navHostContainer) as NavHostFragment
        val navController = navHostFragment.navController

        // Product Card
        navigationViewModel.productNavigation.observe(tabLifecycleOwner()) { item ->
            val matchingDestinationId = when (navController.currentDestination?.id) {
                HomeNavigationIds.productListFragment -> HomeNavigationIds.actionProductListToProduct
                else -> -1
            }
            when {
                // From the product list, the product is opened through its action, and nothing
                // happens if the current destination lacks that action. Any other destination maps
                // to -1 and navigates straight to productFragment by id. This observer is tied to
                // tabLifecycleOwner, while the others use viewLifecycleOwner.
                matchingDestinationId != -1 -> {
                    if (navController.currentDestination?.getAction(matchingDestinationId) != null) {
                        val bundle = Bundle().apply {
                            putParcelable(
                                "EXTRA_PRODUCT_PARAMETER",
                                item,
                            )
                        }
                        navController.navigate(matchingDestinationId, bundle, navOptions)
                    }
                }
                else -> {
                    val bundle = Bundle().apply {
                        putParcelable(
                            "EXTRA_PRODUCT_PARAMETER",
                            item,
                        )
                    }
                    navController.navigate(HomeNavigationIds.productFragment, bundle, navOptions)
                }
            }
        }

        // Product List
        navigationViewModel.productListNavigation.observe(viewLifecycleOwner) { item ->
            val bundle = buildProductListBundle(item)
            // A freshly built, empty NavOptions, so product-list navigation has no animations,
            // unlike the other two.
            navController.navigate(HomeNavigationIds.productListFragment, bundle, NavOptions.Builder().build())
        }

        // Images of a search item
        navigationViewModel.imageNavigation.observe(viewLifecycleOwner) {
            // When get() returns null, the request is ignored.
            val item = it.get()
            item?.also { searchItem ->
                if (navController.currentDestination?.getAction(HomeNavigationIds.actionToImages) != null) {
                    val bundle = Bundle().apply {
                        putParcelableArray(
                            "images",
                            searchItem.images?.toTypedArray(),
                        )
                    }
                    // This runs only when the current destination defines actionToImages. A null
                    // images list is passed as a null array.
                    navController.navigate(HomeNavigationIds.actionToImages, bundle, navOptions)
                }
            }
        }
    }

}
