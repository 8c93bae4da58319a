/*
 * Hosts a My Products tab whose nested nav host opens product detail and image screens when a
 * navigation view model emits events. The view model is built lazily and scoped to the enclosing
 * navigation graph's store rather than to this fragment. setupViews registers the observers, and
 * each navigation uses the same animation options.
 */
package com.tortevio.navigation.myproducts.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.navigation.myproducts.MyProductsAnims
import com.tortevio.navigation.myproducts.MyProductsIds
import com.tortevio.navigation.myproducts.MyProductsLayouts
import com.tortevio.navigation.myproducts.databinding.MyProductsNavigationBinding
import com.tortevio.ui.navigation.TabFragment
import com.tortevio.ui.navigator.NavHostFinder
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class MyProductsNavigationFragment :
    TabFragment<MyProductsNavigationBinding, ViewModel>(MyProductsLayouts.FRAGMENT) {

    companion object {
        /**
         * Built once for all instances; the pop animations reuse the enter and exit ones, so going
         * back animates like going forward.
         */
        private val navOptions: NavOptions = NavOptions.Builder()
            .setEnterAnim(MyProductsAnims.ENTER_ANIM)
            .setExitAnim(MyProductsAnims.EXIT_ANIM)
            .setPopEnterAnim(MyProductsAnims.ENTER_ANIM)
            .setPopExitAnim(MyProductsAnims.EXIT_ANIM)
            .build()
    }

    // Scoped to the view model store of the enclosing navigation graph
    private val viewModel: NavigationViewModel2 by lazy {
        // When no host pair is found, this fragment's own controller is used, and the null pair is
        // still passed on as a parameter.
        val navHostPair = NavHostFinder.find(this, false, false)
        val navController = navHostPair?.navController ?: findNavController()
        // The graph must be on the controller's back stack, or the Navigation library throws here.
        val navGraphStoreOwner = navController.getViewModelStoreOwner(navController.graph.id)
        // Resolved by class with no qualifier, with the controller and host pair given as
        // construction parameters.
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(navGraphStoreOwner) },
            NavigationViewModel2::class,
            { parametersOf(navController, navHostPair) }
        )
    }

    override fun setupViews() {
        super.setupViews()
        observeNavigation()
    }

    private fun observeNavigation() {
        // The nested host must already be in childFragmentManager, since a missing fragment makes
        // this cast throw.
        val nestedNavHostFragment = childFragmentManager.findFragmentById(MyProductsIds.NAV_HOST) as NavHostFragment
        val navController = nestedNavHostFragment.navController
        with(viewModel) {
            productDetailEvents.observe(observerOwner()) { productParameter ->
                val navBundle = Bundle().apply {
                    putParcelable("EXTRA_PRODUCT_PARAMETER", productParameter)
                }
                navController.navigate(MyProductsIds.PRODUCT_DETAIL, navBundle, navOptions)
            }

            // Events carry a reference, and a cleared one is skipped without navigating.
            imageEvents.observe(observerOwner()) { searchItemRef ->
                val searchItem = searchItemRef.get() ?: return@observe
                // Only navigate when the current destination offers this action
                if (navController.currentDestination?.getAction(MyProductsIds.IMAGES) != null) {
                    val navBundle = Bundle().apply {
                        // A null images list puts a null array.
                        putParcelableArray("images", searchItem.images?.toTypedArray())
                    }
                    navController.navigate(MyProductsIds.IMAGES, navBundle, navOptions)
                }
            }
        }
    }
}
