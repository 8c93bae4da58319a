/*
 * Inflates DialogSortBinding on first access and caches it. It clears the cache when the
 * fragment's view lifecycle is destroyed, so the next view gets a fresh binding. The observer is
 * set up at construction, tied to the fragment's own lifecycle.
 */
package com.tortevio.sort

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.sort.databinding.DialogSortBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, DialogSortBinding> {

    private var binding: DialogSortBinding? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Dropping the reference stops a destroyed view from being held or reused.
                    binding = null
                }
            })
        }
    }

    /**
     * Returns the cached binding, or inflates one with the fragment's layoutInflater and caches
     * it.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogSortBinding =
        binding
            ?: DialogSortBinding.inflate(fragment.layoutInflater).also { binding = it }
}
