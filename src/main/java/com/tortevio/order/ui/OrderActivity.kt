/*
 * Hosts the order flow in a single activity whose content is a navigation host. It picks one of
 * two navigation graphs from an intent flag, then keeps the toolbar title and menu in step with
 * each destination change. A shared navigation view model, scoped to the graph, sends product and
 * finish events that become navigations. Results from bottom sheets either open a product screen
 * or show a wishlist snackbar.
 */
package com.tortevio.order.ui

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.util.dpToPx
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.navigation.data.ProductParameter
import com.tortevio.core.repositories.product.data.Product
import com.tortevio.core.repositories.search.data.offerIds
import com.tortevio.core.repositories.search.data.referenceValues
import com.tortevio.order.OrderActions
import com.tortevio.order.OrderIds
import com.tortevio.order.OrderLayouts
import com.tortevio.order.OrderStrings
import com.tortevio.order.databinding.ActivityOrderBinding
import com.tortevio.order.di.orderModule
import com.tortevio.product.ui.bottomSheet.base.listener.BottomSheetListener
import com.tortevio.product.ui.myproducts.wishlist.bottomsheet.data.WishlistNameData
import com.tortevio.scan2go.Scan2GoScope
import com.tortevio.scan2go.di.scan2goModule
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.outline.OutlineClipProvider
import com.tortevio.ui.transition.TransitionOptions
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

class OrderActivity : BaseActivity<ActivityOrderBinding, ViewModel>(OrderLayouts.activity_order), BottomSheetListener {

    // view model scoped to the navigation graph of the nav host
    private val navigator: NavigationViewModel2 by lazy {
        val hostFragment =
            supportFragmentManager.findFragmentById(OrderIds.nav_host_fragment) as NavHostFragment
        val navController = hostFragment.navController
        val owner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            { ViewModelOwner.from(owner) },
            NavigationViewModel2::class,
            { parametersOf(navController, hostFragment) }
        )
    }

    /**
     * Looked up again on every access, unlike the cached navigator above.
     */
    private val navHostFragment get() = supportFragmentManager.findFragmentById(OrderIds.nav_host_fragment) as NavHostFragment

    private val storeMode: Boolean by lazy {
        // Read once and cached. A missing extra, or one that is not a Boolean, gives false.
        intent?.extras?.get("isStoreMode") as? Boolean ?: false
    }

    private fun isStoreMode(): Boolean = storeMode

    private fun updateToolbar() {
        // The menu is cleared first so that items from the previous destination do not stay when
        // the current fragment adds its own.
        viewBinding.toolbar.menu.clear()
        navHostFragment.childFragmentManager.primaryNavigationFragment?.onCreateOptionsMenu(
            viewBinding.toolbar.menu,
            menuInflater
        )

        // margin title
        val margin = dpToPx(48)
        // With menu items, the title runs right up to them (end margin 0). With no items, it gets
        // 48dp on both sides, so it stays centred against the back button.
        val hasMenu = viewBinding.toolbar.menu.size() != 0
        viewBinding.title.updateLayoutParams<FrameLayout.LayoutParams> {
            marginStart = margin
            marginEnd = if (hasMenu) 0 else margin
        }
    }

    private fun setupNavigation() {
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewBinding.toolbar.post {
                // A null label, or one containing "Dialog", leaves the previous title in place, so
                // dialogs do not rename the screen.
                destination.label?.takeIf { !it.contains("Dialog") }?.let { viewBinding.title.text = destination.label }
                updateToolbar()
            }
        }
        navigator.setOnFinishListener {
            // Navigates to the exit destination with the exit event in the key-event extra, then
            // finishes the activity.
            navController.navigate(OrderIds.exit_destination, Bundle().apply {
                putInt(Intent.EXTRA_KEY_EVENT, OrderIds.exit_event)
            }, TransitionOptions.create())
            finish()
        }

        // Each product event opens the product destination, with the event value as its parameter.
        navigator.productEvent.observe(this) {
            navController.navigate(OrderIds.product_destination, Bundle().apply {
                putParcelable("EXTRA_PRODUCT_PARAMETER", it)
            }, TransitionOptions.create())
        }
    }

    override fun setupViews() {
        // Only the store-mode graph gets the intent extras as start arguments; the order graph
        // starts with none.
        if (isStoreMode()) {
            navHostFragment.navController.setGraph(OrderActions.store_mode_graph, intent.extras)
        } else {
            navHostFragment.navController.setGraph(OrderActions.order_graph)
        }
        // Must come after setGraph, because it is the first access to navigator.
        setupNavigation()
        viewBinding.backButton.setOnClickListener { onBackPressed() }
        viewBinding.outlineView.outlineProvider = OutlineClipProvider()
    }

    /**
     * Overridden so that any menu invalidation also rebuilds the toolbar menu and title margins.
     */
    override fun invalidateOptionsMenu() {
        super.invalidateOptionsMenu()
        updateToolbar()
    }

    override fun onBackPressed() {
        // Inside the graph, back goes up one destination. At the root, it falls back to the
        // default behaviour.
        if (navHostFragment.navController.previousBackStackEntry != null) {
            navHostFragment.navController.navigateUp()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val koin = KoinJavaComponent.getKoin()
        // Modules and the scan2go scope are set up before super.onCreate, so anything created
        // during super.onCreate can resolve them.
        koin.loadModules(listOf(orderModule, scan2goModule))
        koin.getOrCreateScope("SCAN2GO_SCOPE", TypeQualifier(Scan2GoScope::class))
        super.onCreate(savedInstanceState)
    }

    override fun onBottomSheetResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // A missing product returns without any navigation. Otherwise its id, offer ids
                // and reference values become the parameter for the product result screen.
                1100, 1200 -> {
                    val product = data?.getParcelableExtra<Product>("EXTRA_PRODUCT") ?: return
                    ProductParameter(product.item.id, product.item.offerIds, product.item.referenceValues).let {
                        navHostFragment.findNavController().navigate(
                            OrderIds.product_result_destination, Bundle().apply {
                                putParcelable("EXTRA_PRODUCT_PARAMETER", it)
                            }, TransitionOptions.create()
                        )
                    }
                    return
                }

                1300 -> {
                    val productName = data?.getStringExtra("EXTRA_PRODUCT_NAME")
                    val wishlistSelectedName =
                        data?.getParcelableExtra<WishlistNameData>("EXTRA_WISHLIST_NAME")
                    val totalSelectedWishlist = wishlistSelectedName?.wishlistNames?.size
                    // With 0 names, no snackbar is shown. With 1 name, the message quotes it. With
                    // 3 names, the multiple message receives "3".
                    val wishListMessage = when (totalSelectedWishlist) {
                        0 -> {
                            return
                        }

                        1 -> getString(
                            OrderStrings.wishlist_added_single,
                            productName,
                            wishlistSelectedName?.wishlistNames!![0]
                        )

                        else -> getString(OrderStrings.wishlist_added_multiple, productName, totalSelectedWishlist.toString())
                    }
                    Snackbar.make(viewBinding.coordinator, wishListMessage, Snackbar.LENGTH_LONG).show()
                    return
                }
            }
        }
        // Reached when the result is not OK or the request code is not one of those handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object
}
