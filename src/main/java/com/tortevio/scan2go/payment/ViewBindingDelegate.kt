/*
 * Supplies the recap fragment's view binding as a delegated property, inflating it from the
 * fragment's layout inflater on first read and caching it. An observer on each new view lifecycle
 * clears the cache when that view is destroyed, so the next read inflates a fresh binding.
 */
package com.tortevio.scan2go.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.scan2go.databinding.FragmentRecapPaymentS2gBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBindingDelegate(private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, FragmentRecapPaymentS2gBinding> {
    /**
     * Null until the first read, and again after each view destruction.
     */
    private var binding: FragmentRecapPaymentS2gBinding? = null

    init {
        // Drop the cached binding when the fragment's view is destroyed
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentRecapPaymentS2gBinding =
        binding ?: FragmentRecapPaymentS2gBinding.inflate(fragment.layoutInflater).apply {
            binding = this
        }
}
