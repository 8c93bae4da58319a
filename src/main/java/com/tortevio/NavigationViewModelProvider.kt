/*
 * Resolves a NavigationViewModel2 from Koin, scoped to the navigation graph hosted by the
 * NavHostFragment found in the given container. On every call the host fragment is looked up, its
 * NavController provides a ViewModelStoreOwner for the root graph id, and Koin receives a provider
 * wrapping that owner plus a provider of definition parameters holding the controller and host
 * fragment. Callers using the same graph share one store for as long as that graph's back stack
 * entry is alive.
 */
package com.tortevio

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.navigation.NavigationViewModel2
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

internal class NavigationViewModelProvider(
    private val activity: FragmentActivity,
    @IdRes private val containerId: Int,
    private val qualifier: Qualifier?
) : () -> NavigationViewModel2 {

    override fun invoke(): NavigationViewModel2 {

        // Throws on the cast when the container has no fragment or a non-NavHostFragment, so the
        // host must already be attached.
        val navHostFragment = activity.supportFragmentManager.findFragmentById(containerId) as NavHostFragment
        val navController = navHostFragment.navController
        // The view model is scoped to the navigation graph of the host fragment
        val viewModelStoreOwner = navController.getViewModelStoreOwner(navController.graph.id)

        return KoinJavaComponent.getKoin().getViewModel(
            qualifier = qualifier,
            owner = ViewModelOwnerProvider(viewModelStoreOwner),
            clazz = NavigationViewModel2::class,
            parameters = NavParamsProvider(navController, navHostFragment)
        )
    }

    class ViewModelOwnerProvider(private val viewModelStoreOwner: ViewModelStoreOwner) :
        () -> ViewModelOwner {

        override fun invoke(): ViewModelOwner = ViewModelOwner.from(viewModelStoreOwner)
    }

    class NavParamsProvider(
        private val navController: NavController,
        private val ownerFragment: NavHostFragment
    ) : () -> DefinitionParameters {

        /**
         * Parameter order is controller then host fragment, which the matching Koin definition
         * relies on.
         */
        override fun invoke(): DefinitionParameters =
            parametersOf(navController, ownerFragment)
    }
}
