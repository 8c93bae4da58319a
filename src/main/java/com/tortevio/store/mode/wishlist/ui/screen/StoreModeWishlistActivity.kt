/*
 * Hosts the wishlist navigation graph and starts it with the launching intent's extras. A
 * destination listener keeps the toolbar title in step with the current screen. The toolbar back
 * button and the system back key share onBackPressed, which pops the in-graph back stack before
 * leaving the activity.
 */
package com.tortevio.store.mode.wishlist.ui.screen

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.store.mode.wishlist.WishlistIds
import com.tortevio.store.mode.wishlist.WishlistLayoutIds
import com.tortevio.store.mode.wishlist.WishlistNavGraph
import com.tortevio.store.mode.wishlist.databinding.StoreModeWishlistActivityBinding
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.outline.OutlineClipProvider

class StoreModeWishlistActivity : BaseActivity<StoreModeWishlistActivityBinding, ViewModel>(
    WishlistLayoutIds.activity
) {

    /**
     * Looked up on every access. The cast throws if no NavHostFragment is registered under that
     * id.
     */
    private val navHostFragment
        get() = supportFragmentManager.findFragmentById(WishlistIds.navHostFragment) as NavHostFragment

    override fun initViews() {
        with(binding) {
            toolbar.outlineProvider = OutlineClipProvider()

            // Setting the graph before adding the listener means the listener is called at once
            // for the start destination, so the title is filled on launch.
            navHostFragment.navController.setGraph(WishlistNavGraph.graph, intent.extras)
            navHostFragment.navController.addOnDestinationChangedListener { controller, destination, arguments ->
                onDestinationChanged(controller, destination, arguments)
            }

            backClickListener = View.OnClickListener { onBackClicked(it) }
            addWishlistClickListener = View.OnClickListener { onAddWishlistClicked(it) }
        }
    }

    /**
     * With an entry behind the current one, back pops one level inside the graph. On the first
     * destination it falls through to the inherited back handling.
     */
    override fun onBackPressed() {
        if (navHostFragment.navController.previousBackStackEntry != null) {
            navHostFragment.navController.navigateUp()
        } else {
            super.onBackPressed()
        }
    }

    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A destination without a label leaves the title empty.
        binding.title.setText(destination.label)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onAddWishlistClicked(view: View) {
        // Only navigate when the current destination offers this action
        if (navHostFragment.navController.currentDestination?.getAction(WishlistIds.wishlistEditDestination) != null) {
            // The empty bundle gives the edit screen no wishlist id or name.
            navHostFragment.navController.navigate(WishlistIds.wishlistEditDestination, Bundle())
        }
    }
}
