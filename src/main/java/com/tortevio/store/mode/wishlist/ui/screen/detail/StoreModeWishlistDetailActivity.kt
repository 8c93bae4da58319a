/*
 * Hosts the wishlist detail flow: the toolbar shows the wishlist's name, a nested navigation graph
 * holds the content screens, and an options menu offers edit and delete. The wishlist id and name
 * arrive as intent extras, and the id keys the detail view model. That view model's loaded state
 * replaces the toolbar title and the remembered name. Back presses, including the toolbar's back
 * button, first pop the nested back stack and only leave the activity when it is empty. Delete
 * asks for confirmation, hands the id to the shared screen view model and then finishes.
 */
package com.tortevio.store.mode.wishlist.ui.screen.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.repositories.storemode.wishlist.data.Wishlist
import com.tortevio.store.mode.wishlist.WishlistIds
import com.tortevio.store.mode.wishlist.WishlistLayoutIds
import com.tortevio.store.mode.wishlist.WishlistMenuIds
import com.tortevio.store.mode.wishlist.WishlistNavGraph
import com.tortevio.store.mode.wishlist.WishlistStringIds
import com.tortevio.store.mode.wishlist.databinding.WishlistDetailActivityBinding
import com.tortevio.store.mode.wishlist.ui.screen.WishlistScreenViewModel
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.data.UiState
import com.tortevio.ui.extensions.showConfirmDialog
import com.tortevio.ui.outline.OutlineClipProvider
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class StoreModeWishlistDetailActivity : BaseActivity<WishlistDetailActivityBinding, WishlistDetailViewModel>(
    layout = WishlistLayoutIds.store_mode_wishlist_detail_activity
) {
    /**
     * Latest name from the loaded wishlist; it stays null until a DismissResult arrives, so the
     * menu actions fall back to the name passed in the intent.
     */
    private var currentWishlistName: String? = null
    /**
     * Both extras are read lazily on first access and throw IllegalArgumentException when the
     * extra is missing or is not a String.
     */
    private val wishlistNameExtra: String by lazy {
        intent?.extras?.get("WISHLIST_NAME") as? String ?: throw IllegalArgumentException("WISHLIST_NAME")
    }
    private val wishlistIdExtra: String by lazy {
        intent?.extras?.get("WISHLIST_ID") as? String ?: throw IllegalArgumentException("WISHLIST_ID")
    }
    /**
     * Looked up on every access rather than cached, so it always returns whatever fragment is
     * currently attached under nav_host_fragment.
     */
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(WishlistIds.nav_host_fragment) as NavHostFragment

    private val viewModel: WishlistDetailViewModel by viewModel {
        // The id extra is the view model's parameter, so the intent must carry WISHLIST_ID by the
        // time onCreate first touches the view model.
        parametersOf(
            wishlistIdExtra
        )
    }
    private val screenViewModel: WishlistScreenViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        viewModel.state.observe(this) { onWishlistLoaded(it) }
    }

    override fun initViews() {
        binding.contentContainer.outlineProvider = OutlineClipProvider()
        // The activity's extras become the start destination's arguments, which is how the nested
        // screen receives WISHLIST_ID.
        navHostFragment.navController.setGraph(WishlistNavGraph.nav_wishlist_detail, intent.extras)
        binding.backClickListener = View.OnClickListener(this::onBackClicked)
        binding.overflowClickListener = View.OnClickListener(this::onOverflowClicked)
    }

    private fun onWishlistLoaded(state: UiState<Wishlist>) {
        // Only DismissResult is acted on; other states leave the title and the stored name as they
        // were.
        when (state) {
            is UiState.DismissResult -> {
                currentWishlistName = state.data.name
                binding.toolbar.title = state.data.name
            }
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onOverflowClicked(v: View) {
        openOptionsMenu()
    }

    override fun onBackPressed() {
        val navController = navHostFragment.navController
        // Back returns to the previous nested entry when there is one; only at the graph's start
        // does the activity handle back itself.
        if (navController.previousBackStackEntry != null) navController.popBackStack()
        else super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(WishlistMenuIds.menu_wishlist_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == WishlistIds.menu_wishlist_edit) {
            val actionId = WishlistIds.action_wishlist_detail_to_edit
            // Only navigate when the current destination offers this action
            if (navHostFragment.navController.currentDestination?.getAction(actionId) != null) {
                navHostFragment.navController.navigate(actionId, Bundle().apply {
                    putString("WISHLIST_ID", wishlistIdExtra)
                    // Prefers the name from the loaded wishlist, so the edit screen starts from
                    // the current name rather than the one the activity was opened with.
                    putString("WISHLIST_NAME", currentWishlistName ?: wishlistNameExtra)
                })
            }
        }
        else if (item.itemId == WishlistIds.menu_wishlist_delete) {
            val title = getString(WishlistStringIds.dialog_wishlist_delete_title)
            val message = getString(
                WishlistStringIds.dialog_wishlist_delete_message,
                currentWishlistName ?: wishlistNameExtra
            )
            // Deletion and finish run only after the user confirms; the activity closes right
            // after requesting the delete and observes no result here.
            showConfirmDialog(title, message, getString(WishlistStringIds.dialog_wishlist_delete_confirm)) {
                screenViewModel.deleteWishlist(wishlistIdExtra, 0)
                finish()
            }.show()
        }
        return super.onOptionsItemSelected(item)
    }
}
