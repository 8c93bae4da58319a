/*
 * Caches one `PushNotifPopupBinding` per fragment view. The `init` block hooks each new view
 * lifecycle so its destruction clears the cache. `getValue` then returns the cached binding or
 * inflates a fresh one.
 */
package com.tortevio.notification.popup

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.notification.databinding.PushNotifPopupBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Inflates the binding on first access and drops it when the view lifecycle is destroyed.
internal class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, PushNotifPopupBinding> {
    private var binding: PushNotifPopupBinding? = null

    init {
        // Uses the fragment itself as the LiveData owner, so every view lifecycle it emits gets
        // its own destroy observer.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): PushNotifPopupBinding {
        // Inflates without a parent container.
        return binding ?: PushNotifPopupBinding.inflate(fragment.layoutInflater).also { binding = it }
    }
}
