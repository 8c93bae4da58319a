/*
 * Hosts the linking flow in an activity. It gives its base class a view binding that is inflated
 * on first use and a view model built by the default factory.
 */
package com.tortevio.loyalty.link

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.loyalty.databinding.LinkLoyaltyCardHostActivityBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LinkLoyaltyCardHostActivity : LinkLoyaltyCardBaseActivity() {

    // Inflated on first access and released when the activity is destroyed
    override val viewBinding: LinkLoyaltyCardHostActivityBinding by object :
        ReadOnlyProperty<AppCompatActivity, LinkLoyaltyCardHostActivityBinding> {

        // Null before the first access and again after onDestroy, so a later access would inflate
        // a new binding.
        private var binding: LinkLoyaltyCardHostActivityBinding? = null

        init {
            // Registered while the delegate is built during activity construction, so the observer
            // spans the whole activity lifecycle.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        override fun getValue(
            thisRef: AppCompatActivity,
            property: KProperty<*>,
        ): LinkLoyaltyCardHostActivityBinding {
            // Inflates without a parent using the activity's own layoutInflater, then caches the
            // result.
            return binding ?: LinkLoyaltyCardHostActivityBinding.inflate(layoutInflater).also { binding = it }
        }
    }
    override val viewModel: LinkLoyaltyCardHostDialogViewModel by viewModels()
}
