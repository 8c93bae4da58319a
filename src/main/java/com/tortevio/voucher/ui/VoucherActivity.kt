/*
 * Hosts the voucher navigation graph and keeps the toolbar in step with it. setUpViews loads the
 * graph with the intent extras, copies each destination label into the toolbar title, and routes
 * the toolbar's navigate click to onBackPressed. onBackPressed pops the graph before it closes the
 * activity. The open-from extra controls whether the in-store screen event is tracked.
 */
package com.tortevio.voucher.ui

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.analytics.trackEvent
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.outline.OutlineClipProvider
import com.tortevio.voucher.R
import com.tortevio.voucher.databinding.VoucherActivityBinding

class VoucherActivity : BaseActivity<VoucherActivityBinding, ViewModel>(R.layout.activity_voucher) {

    private var navController: NavController? = null
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * A missing or non-string extra falls back to ACCOUNT, so only an explicit MODE_STORE value
     * turns on in-store tracking.
     */
    private val openFrom by lazy { intent?.extras?.get("OPEN_FROM") as? String ?: VoucherMode.ACCOUNT.name }

    companion object {
    }

    override fun setUpViews() {
        binding.toolbar.outlineProvider = OutlineClipProvider()
        navController = navHostFragment.navController
        // The intent extras become the start destination's arguments, which is how OPEN_FROM and
        // the loyalty card reach the fragment.
        navHostFragment.navController.setGraph(R.navigation.voucher_nav_graph, intent.extras)
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbarTitle.text = destination.label
        }
        binding.onNavigateClick = View.OnClickListener {
            onBackPressed()
        }
    }

    override fun trackInStoreAnalytics() {
        if (VoucherMode.MODE_STORE.name == openFrom) {
            analyticsScreen.trackEvent("INSTORE", "INSTORE_COUPONS")
        }
    }

    override fun onBackPressed() {
        // With a previous back stack entry, one screen is popped. On the start destination, or
        // before setUpViews has assigned a controller, the activity's default back handling runs.
        navController?.let {
            if (it.previousBackStackEntry != null) {
                it.navigateUp()
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

}
