/*
 * Hosts the store services flow. It logs a screen view, clips the header outline and starts the
 * service navigation graph with the activity's intent extras. It also routes back presses through
 * that graph before leaving the activity.
 */
package com.tortevio.store.mode.ui.service

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.analytics.trackScreenView
import com.tortevio.store.mode.R
import com.tortevio.store.mode.StoreModeIds
import com.tortevio.store.mode.StoreModeLayoutIds
import com.tortevio.store.mode.StoreModeStrings
import com.tortevio.store.mode.databinding.StoreModeServiceBinding
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.outline.OutlineClipProvider

class StoreModeServiceActivity :
    BaseActivity<StoreModeServiceBinding, ViewModel>(StoreModeLayoutIds.activityStoreModeService) {
    /**
     * Looked up on every access rather than cached, so each call returns whatever fragment
     * currently holds the nav host id.
     */
    private val navHostFragment
        get() = supportFragmentManager.findFragmentById(StoreModeIds.serviceNavHost) as NavHostFragment

    override fun trackScreen() {
        trackScreenView(
            analytics,
            "INSTORE",
            "INSTORE_SERVICES"
        )
    }

    override fun initViews() {
        binding.headerContainer.outlineProvider = OutlineClipProvider()
        navHostFragment.navController.setGraph(
            R.navigation.navigation_store_mode_service,
            intent.extras
        )
        binding.toolbarTitle.text = getString(StoreModeStrings.storeServicesTitle)

        binding.setOnBackClick(::onBackClicked)
    }

    override fun onBackPressed() {
        when {
            // Navigates up inside the service graph while a previous destination exists; otherwise
            // the activity's default back handling runs.
            navHostFragment.navController.previousBackStackEntry != null ->
                navHostFragment.navController.navigateUp()
            else -> super.onBackPressed()
        }
    }

    // ========
    // Handlers
    // ========
    private fun onBackClicked(view: View) = onBackPressed()
}
