/*
 * Supplies the dialog's view binding as a lazily inflated, cached property and drops it when the
 * fragment's view lifecycle is destroyed. The init block adds a clearing observer to each new view
 * lifecycle owner. The first access after a destroy therefore inflates a fresh binding.
 */
package com.tortevio.android.store.hours

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.android.store.hours.databinding.DialogOpeningHoursBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, DialogOpeningHoursBinding> {
    private var binding: DialogOpeningHoursBinding? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner: LifecycleOwner ->
            owner.lifecycle.addObserver(ViewBindingLifecycleObserver(this))
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogOpeningHoursBinding {
        // Inflates from the fragment's layoutInflater without a parent and caches the result until
        // onDestroy clears it.
        return binding ?: DialogOpeningHoursBinding.inflate(fragment.layoutInflater).also { binding = it }
    }

    private class ViewBindingLifecycleObserver(private val delegate: ViewBindingDelegate) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            delegate.binding = null
        }
    }
}
