/*
 * Hosts the loyalty-card creation flow, giving its base class a view model and a view binding that
 * is inflated on demand from the activity's layout inflater and then cached.
 */
package com.tortevio.loyalty.create

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.loyalty.databinding.CreateLoyaltyCardHostActivityBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class CreateLoyaltyCardHostActivity : CreateLoyaltyCardBaseActivity() {

    override val viewModel: CreateLoyaltyCardHostDialogViewModel by viewModels()

    // Inflated on first access and released when the activity is destroyed
    override val viewBinding: CreateLoyaltyCardHostActivityBinding by object :
        ReadOnlyProperty<AppCompatActivity, CreateLoyaltyCardHostActivityBinding> {
        private var cachedBinding: CreateLoyaltyCardHostActivityBinding? = null

        // Runs when the activity is constructed, so the destroy observer is on the activity's own
        // lifecycle before any binding exists.
        init {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    cachedBinding = null
                }
            })
        }

        // After the cache is cleared, a later access inflates a fresh binding instead of failing.
        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): CreateLoyaltyCardHostActivityBinding =
            cachedBinding ?: CreateLoyaltyCardHostActivityBinding.inflate(layoutInflater).also { cachedBinding = it }
    }
}
