/*
 * Hosts the scan-price navigation graph and hands a chosen product name back to the activity that
 * launched it. Each start navigates to the scan destination with the launch extras as arguments
 * and wires the floating button to the back handling. Each resume subscribes to the view model's
 * events, and the subscription is disposed at pause, so events are only acted on while the
 * activity is resumed. A SetResult event with a calling activity sets RESULT_OK with the name
 * extra and finishes.
 */
package com.tortevio.scanprice.ui

import app.disposables.onPause
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.NavDestinations
import com.tortevio.scanprice.R
import com.tortevio.scanprice.databinding.ActivityScanPriceBinding
import app.disposables.addTo
import navigation.BackStackController
import app.util.observeOnMain
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ScanPriceActivity : ScanPriceActivityBase() {

    override val viewModel: ScanPriceActivityViewModel by viewModels()
    override val viewBinding: ActivityScanPriceBinding by object : ReadOnlyProperty<AppCompatActivity, ActivityScanPriceBinding> {
        private var binding: ActivityScanPriceBinding? = null

        init {
            // The binding is inflated lazily and released when the activity is destroyed
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        // After destroy has cleared the cache, the next access inflates a fresh binding instead of
        // reusing the old views.
        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ActivityScanPriceBinding {
            return binding ?: ActivityScanPriceBinding.inflate(layoutInflater).also { binding = it }
        }
    }
    private val navHostFragment get() = supportFragmentManager.findFragmentById(NavDestinations.navHostContainer) as NavHostFragment
    private var backStackController: BackStackController? = null

    /**
     * Back presses pop the controller's stack while it has a top entry; only an empty or absent
     * controller falls through to the default back handling.
     */
    override fun onBackPressed() {
        if (backStackController?.peek() == null) super.onBackPressed()
        else backStackController?.pop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewState.observeOnMain().subscribe { event ->
            when (event) {
                is ScanPriceEvent.SetResult -> {
                    val name = event.productName
                    // callingActivity is non-null only when this activity was started for a
                    // result; otherwise the event is ignored and the screen stays open.
                    if (name != null && callingActivity != null) {
                        val data = Intent().apply {
                            // This key must match the one ProductNameResultContract reads.
                            putExtra("SCAN_PRICE_PRODUCT_NAME", name)
                        }
                        setResult(RESULT_OK, data)
                        finish()
                    }
                }
                else -> Unit
            }

        }.addTo(onPause)
    }

    override fun onStart() {
        super.onStart()
        navHostFragment.navController
            .navigate(
                R.id.nav_scan_price_style,

                intent.extras
            )
        viewBinding.fabAction.setOnClickListener { onBackPressed() }
    }
}
