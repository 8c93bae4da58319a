/*
 * Hosts a nested navigation graph for categories and products and turns events from two view
 * models into NavController navigation calls. Both view models are scoped to the graph's back
 * stack entry of a surrounding navigation host. The first is wired through listener lambdas and a
 * LiveData in onInitDataBinding; the second exposes LiveData streams that observeNavigation
 * subscribes to. Each handler looks at the nested controller's current destination and uses a
 * graph action when that destination defines one, otherwise it navigates straight to a destination
 * id. ProductListParameter values are flattened into bundle extras by toBundle.
 */
package com.tortevio.navigation_categories_products

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.navigation.data.ProductListParameter
import com.tortevio.navigation_categories_products.databinding.FragmentNavigationBinding
import com.tortevio.navigation_categories_products_base.NavigationViewModel
import com.tortevio.ui.navigation.TabFragment
import com.tortevio.ui.navigator.NavHostFinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class NavigationFragment :
    TabFragment<FragmentNavigationBinding, NavigationViewModel>(R.layout.fragment_navigation) {

    companion object {
        /**
         * Shared forward and pop animations used by most navigations here; the direct jumps to the
         * product list pass empty options, so they run without these animations.
         */
        private val navOptions =
            NavOptions.Builder()
                .setEnterAnim(R.anim.nav_enter)
                .setExitAnim(R.anim.nav_exit)
                .setPopEnterAnim(R.anim.nav_enter)
                .setPopExitAnim(R.anim.nav_exit)
                .build()
    }

    override fun provideViewModel(): NavigationViewModel = viewModel

    // Both view models are scoped to the graph of the enclosing navigation host
    val viewModel: NavigationViewModel by lazy {
        // If NavHostFinder.find returns null, this fragment's own controller is used instead.
        // getViewModelStoreOwner needs the graph to be on that controller's back stack, otherwise
        // it throws.
        val navHostFragment = NavHostFinder.find(this, false, true)
        val navController = navHostFragment?.navController ?: findNavController()
        val owner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(owner) },
            NavigationViewModel::class,
            { parametersOf(navController, navHostFragment) }
        )
    }

    private val navigator: NavigationViewModel2 by lazy {
        // Same lookup as viewModel, but the third argument to NavHostFinder.find is false and the
        // class resolved is NavigationViewModel2.
        val navHostFragment = NavHostFinder.find(this, false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val owner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(owner) },
            NavigationViewModel2::class,
            { parametersOf(navController, navHostFragment) }
        )
    }

    override fun onInitDataBinding() {
        // This is the nested controller, not the one used to scope the view models; the cast
        // throws if R.id.nav_host_fragment is absent or is not a NavHostFragment.
        val owner = (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // After a 100 ms delay, pops back to the start destination on the main thread; passing
        // false keeps the start destination itself on the stack.
        viewModel.journeyListener = {
            GlobalScope.launch {
                delay(100)
                launch(Dispatchers.Main) {
                    owner.popBackStack(owner.graph.startDestinationId, false)
                }
            }
        }

        // Only the product list has a dedicated product action, and that path passes no options,
        // so the action's own animations apply. If the current destination lacks the action, the
        // event is silently dropped.
        viewModel.productListener = { parameter ->
            val destinationId = when (owner.currentDestination?.id) {
                R.id.productListFragment -> R.id.action_productList_to_product
                else -> -1
            }

            if (destinationId != -1) {
                owner.currentDestination?.getAction(destinationId)?.let {
                    val args = Bundle()
                    args.putParcelable("EXTRA_PRODUCT_PARAMETER", parameter)

                    owner.navigate(destinationId, args)
                }
            } else {
                val args = Bundle()
                args.putParcelable("EXTRA_PRODUCT_PARAMETER", parameter)

                owner.navigate(R.id.productFragment, args, navOptions)
            }
        }

        viewModel.productListData.observe(viewLifecycleOwner) {
            navigateToProductList(owner, it)
        }

        // The category event is dropped unless the current destination defines action_to_category.
        viewModel.resultListener = {
            val node = R.id.action_to_category
            owner.currentDestination?.getAction(node)?.let { _ ->
                val args = Bundle()
                args.putString("category_id", it.id)
                args.putString("category_title", it.title)

                owner.navigate(node, args, navOptions)
            }
        }

        observeNavigation()
    }

    private fun toBundle(parameter: ProductListParameter): Bundle {
        return Bundle().apply {
            // With category null and both flags false the key is omitted entirely; with category
            // null and fromHub true, a null string is stored under EXTRA_CATEGORY.
            if (parameter.category != null || parameter.redirectOtherFromPLP || parameter.fromHub) {
                putString("EXTRA_CATEGORY", parameter.category)
            }
            // These keys are always written, even when their values are null.
            putString("EXTRA_SHOP_CONTEXT", parameter.shopContext)
            putString("EXTRA_TITLE", parameter.title)
            putString("EXTRA_SEARCH_TEXT", parameter.keyword)
            putString("EXTRA_PREVIOUS_ACTION", parameter.previousAction)
            putBoolean("EXTRA_FROM_HUB", parameter.fromHub)
            putBoolean("EXTRA_IS_HUB_MODE", parameter.isHubMode)
        }
    }

    private fun navigateToProductList(owner: NavController, parameter: ProductListParameter) {
        var destinationId = -1
        // Example: on listOriginFragment this resolves to action_to_productList. On
        // productListFragment with fromHub false, the current list is popped first, and the same
        // action is then looked up on whatever destination is exposed.
        when (owner.currentDestination?.id) {
            R.id.listOriginFragment -> {
                destinationId = R.id.action_to_productList
            }
            R.id.secondaryListOriginFragment -> {
                destinationId = R.id.action_secondaryListOrigin_to_productList
            }
            R.id.productListFragment -> {
                destinationId = if (parameter.fromHub) R.id.action_productList_to_hubProductList else {
                    owner.popBackStack()
                    R.id.action_to_productList
                }
            }
        }

        // Any unmatched destination, including a null current destination, falls through to a
        // direct navigation without animation.
        if (destinationId != -1) {
            // If the resolved action is missing, this returns; a popBackStack above has then
            // already happened.
            owner.currentDestination?.getAction(destinationId) ?: return
            owner.navigate(destinationId, toBundle(parameter), navOptions)
        } else {
            owner.navigate(R.id.productListFragment, toBundle(parameter), NavOptions.Builder().build())
        }
    }

    private fun observeNavigation() {
        val owner = (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        navigator.productNavigation.observe(observerLifecycleOwner()) {
            val destinationId = when (owner.currentDestination?.id) {
                R.id.productListFragment -> R.id.action_productList_to_product
                else -> -1
            }

            if (destinationId != -1) {
                // Returning from the observer drops this event without navigating.
                owner.currentDestination?.getAction(destinationId) ?: return@observe

                val args = Bundle()
                args.putParcelable("EXTRA_PRODUCT_PARAMETER", it)

                owner.navigate(destinationId, args, navOptions)
            } else {
                val args = Bundle()
                args.putParcelable("EXTRA_PRODUCT_PARAMETER", it)

                owner.navigate(R.id.productFragment, args, navOptions)
            }
        }

        navigator.productListNavigation.observe(observerLifecycleOwner()) {
            // Always a direct navigation, whatever the current destination is.
            owner.navigate(R.id.productListFragment, toBundle(it), NavOptions.Builder().build())
        }

        navigator.imagesNavigation.observe(observerLifecycleOwner()) {
            val destinationId = R.id.action_to_images
            owner.currentDestination?.getAction(destinationId) ?: return@observe
            // An empty value from get() skips navigation; a null images list puts a null array
            // into the bundle.
            val item = it.get() ?: return@observe
            val args = Bundle()
            args.putParcelableArray("images", item.images?.toTypedArray())
            owner.navigate(destinationId, args, navOptions)
        }
    }
}
