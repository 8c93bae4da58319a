/*
 * Performs a NavigationAction on the first controller whose current destination declares the
 * action's id: the activity's top-level controller, then the current tab's sub-controller,
 * otherwise the first tab whose nav host's current destination has it. In that last case a
 * separate coroutine is launched on the activity's lifecycle scope; it selects the tab in the
 * bottom navigation, then navigates with whatever controller is current after the switch. Default
 * transition options are used for every navigation.
 */
package com.tortevio

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.navigation.NavigationAction
import com.tortevio.ui.navigation.TabFragment
import com.tortevio.ui.transition.TransitionOptions
import kotlinx.coroutines.launch

internal class NavigateToDestinationCoroutine(
    private val activity: MainActivity,
    private val action: NavigationAction
) {

    @Suppress("unused")
    fun invokeSuspend() {
        // Ensures only the first matching tab launches navigation, since forEach keeps visiting
        // the remaining tabs.
        var launched = false
        when {
            activity.navController.currentDestination?.getAction(action.actionId) != null ->
                activity.navController.navigate(action, TransitionOptions.defaultOptions())
            activity.currentSubNavController()?.currentDestination?.getAction(action.actionId) != null ->
                activity.currentSubNavController()?.navigate(action, TransitionOptions.defaultOptions())
            else ->
                // Switch to the tab whose current destination knows the action
                activity.fragmentFactory.tabs.forEach { tabItem ->
                    val tabNavAction = tabItem.value.childFragmentManager.fragments
                        .filterIsInstance<NavHostFragment>()
                        .firstOrNull()
                        ?.navController
                        ?.currentDestination
                        ?.getAction(action.actionId)

                    if (tabNavAction != null && !launched) {
                        launched = true
                        activity.lifecycleScope.launch {
                            NavigateToTabCoroutine(activity, tabItem, action).invokeSuspend()
                        }
                    }
                }
        }
    }

    class NavigateToTabCoroutine(
        private val activity: MainActivity,
        private val entry: Map.Entry<Int, TabFragment<*, *>>,
        private val action: NavigationAction
    ) {

        @Suppress("unused")
        fun invokeSuspend() {
            // The tab is selected before currentSubNavController() is read, so navigate goes to
            // the controller that is current after the switch; a null controller skips navigation.
            activity.binding.bottomNavigation.selectedItemId = entry.key
            activity.currentSubNavController()
                ?.navigate(action, TransitionOptions.defaultOptions())
        }
    }
}
