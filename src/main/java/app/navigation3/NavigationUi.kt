package app.navigation3

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.navigation2.FragmentNavigator
import app.navigation2.NavController
import app.navigation2.NavDestination
import app.navigation2.NavDestination.Companion.hierarchy
import app.navigation2.NavGraph
import app.navigation2.NavOptions
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * NavigationUI provides integration points between [NavigationBarView] and [NavController].
 */
object NavigationUi {

    /**
     * True when destId is the destination itself or any graph enclosing it, so an item stays
     * matched while inside its nested graph.
     */
    @JvmStatic
    fun hasDestination(destination: NavDestination, destId: Int): Boolean {
        return destination.hierarchy.any { it.id == destId  }
    }

    @JvmStatic
    fun onNavDestinationSelected(
        item: MenuItem,
        navController: NavController
    ): Boolean {
        // Single-top avoids stacking a second copy of the current destination, and restore state
        // brings back a saved back stack for that item.
        val builder = NavOptions.Builder()
            .setSingleTop(true)
            .setRestoreState(true)

        // Needs a current destination that has a parent graph, or this throws. The node found here
        // only chooses the animation kind.
        val startDestinationRoute = navController.currentDestination!!.parent!!.findNode(item.itemId)
        // Fragment destinations take view animations from R.anim. Every other destination takes
        // animator resources from R.animator.
        if (startDestinationRoute is FragmentNavigator.Destination) {
            builder
                .setEnterAnim(R.anim.slide_in)
                .setExitAnim(R.anim.slide_out)
                .setPopEnterAnim(R.anim.slide_in_pop)
                .setPopExitAnim(R.anim.slide_out_pop)
        } else {
            builder
                .setEnterAnim(R.animator.slide_in)
                .setExitAnim(R.animator.slide_out)
                .setPopEnterAnim(R.animator.slide_in_pop)
                .setPopExitAnim(R.animator.slide_out_pop)
        }

        // Pop up to the navigation graph's start destination when navigating to one of the
        // NavigationBarView's  top level destinations
        if (item.order and Menu.CATEGORY_SECONDARY == 0) {
            // Pops to the start destination but keeps it (not inclusive), and saves the popped
            // state so setRestoreState can restore it later.
            builder.setPopUpToId(NavGraph.findStartDestination(navController.graph).id, false, true)
        }
        val options = builder.build()
        // An id that navigate rejects with IllegalArgumentException yields false. The bar then
        // treats the item as not handled and leaves it unselected.
        return try {
            navController.navigate(item.itemId, null, options)
            // Return true only if the destination we've navigated to matches the MenuItem
            navController.currentDestination?.let { hasDestination(it, item.itemId) } ?: false
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Set up a [NavigationBarView] for use with a [NavController]. This will call
     * [onNavDestinationSelected] when a menu item is
     * selected. The selected item in the NavigationBarView will automatically be updated when
     * the destination changes.
     *
     * @param navController The NavController that provides the hooks for responding to menu item
     * clicks and display the content of the selected item
     */
    @JvmStatic
    fun setupWithNavController(
        navigationBarView: NavigationBarView,
        navController: NavController
    ) {
        navigationBarView.setOnItemSelectedListener { item ->
            onNavDestinationSelected(item, navController)
        }
        // Held weakly so the controller's listener does not keep the bar alive. Once the bar is
        // collected, the listener removes itself on the next change.
        val weakReference = WeakReference<NavigationBarView>(navigationBarView)
        navController.addOnDestinationChangedListener(object :
            NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                val view = weakReference.get()
                if (view == null) {
                    navController.removeOnDestinationChangedListener(this)
                    return
                }
                view.menu.let {
                    for (i in 0 until it.size()) {
                        val item = it.getItem(i)
                        if (hasDestination(destination, item.itemId)) {
                            item.isChecked = true
                        }
                    }
                }
            }
        })
    }
}
