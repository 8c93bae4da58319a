/*
 * Property delegate that inflates the home layout binding on first read and caches it for later
 * reads. The init block watches each new view lifecycle owner and clears the cache when that view
 * lifecycle is destroyed, so the next read after that inflates a fresh binding.
 */
package com.tortevio.online.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.binding2.FragmentHomeBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, ViewBinding> {
    /**
     * Null until the first read and again after each view destruction.
     */
    private var binding: ViewBinding? = null

    init {
        // Drop the binding once the fragment's view is destroyed
        fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { lifecycleOwner ->
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        })
    }

    override operator fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding {
        // Inflates from the fragment's layoutInflater with no parent when nothing is cached.
        val binding: ViewBinding = binding ?: FragmentHomeBinding.inflate(fragment.layoutInflater)
        this.binding = binding

        return binding

    }
}
