/*
 * Hosts the voucher navigation graph, inflating its binding lazily and starting the graph with the
 * launch intent's extras. It keeps the header title in step with the current destination's label.
 * Back, from the system or the header button, pops the graph down to the start destination and
 * then leaves the activity. A delegate caches the binding and drops it when the activity is
 * destroyed.
 */
package com.tortevio.voucher

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.R
import com.tortevio.voucher.databinding.ActivityVoucherBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.ui.outline.RoundedOutlineProvider

/**
 * Host activity for voucher.
 */
class VoucherActivity : VoucherBaseActivity() {

    private val viewBindingDelegate = ViewBindingDelegate(this)
    override val viewBinding: ActivityVoucherBinding by viewBindingDelegate

    private val viewModelDelegate = viewModels<VoucherActivityViewModel>()
    override val viewModel by viewModelDelegate

    /**
     * The fragment is looked up on each access, and the cast fails if the container holds no
     * NavHostFragment.
     */
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.header.outlineProvider = RoundedOutlineProvider()
        // The intent extras become the start destination's arguments.
        navHostFragment.navController.setGraph(VoucherThemeResourceIds.resourceId, intent.extras)

        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            viewBinding.title.text = destination.label
        }

        viewBinding.backButton.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // No previous entry means the start destination is showing, so the activity handles back
        // itself.
        if (navHostFragment.navController.previousBackStackEntry == null) {
            super.onBackPressed()
        } else {
            navHostFragment.navController.navigateUp()
        }
    }

    private class ViewBindingDelegate(
        private val activity: AppCompatActivity
    ) : ReadOnlyProperty<AppCompatActivity, ActivityVoucherBinding> {

        private var binding: ActivityVoucherBinding? = null

        /**
         * The observer is registered at construction, so the cached binding is cleared on destroy
         * and a later access inflates a new one.
         */
        init {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ActivityVoucherBinding {
            var finalBinding = binding
            if (finalBinding == null) {
                finalBinding = ActivityVoucherBinding.inflate(activity.layoutInflater)
                binding = finalBinding
            }
            return finalBinding
        }
    }
}
