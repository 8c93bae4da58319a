/*
 * Lazily inflates a product detail binding for a fragment and caches it until the fragment's view
 * lifecycle is destroyed, after which the next read inflates a fresh one.
 */
package com.tortevio.online.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.binding2.ProductDetailBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate(
    private val fragment: Fragment,
) : ReadOnlyProperty<Fragment, ViewBinding> {

    /**
     * Null until the first read and again after each view destruction.
     */
    private var binding: ViewBinding? = null

    init {
        // Drops the cached binding once the fragment's view is destroyed.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // A new observer is added for each view lifecycle, so every view instance clears
                // the cache when it ends.
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }

    /**
     * Inflates through the fragment's layoutInflater only on a cache miss, then stores the result
     * for later reads.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding = binding ?: ProductDetailBinding.inflate(
            fragment.layoutInflater
        ).also { binding = it }
}
