/*
 * Supplies the catalog list binding as a property delegate. It inflates the binding on first read
 * and forgets it when the fragment's view is destroyed, so the next view gets a new binding.
 */
package com.tortevio.catalog.detail.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.catalog.databinding.FragmentCatalogProductListBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, FragmentCatalogProductListBinding> {

    private var binding: FragmentCatalogProductListBinding? = null

    init {
        // Lifecycle callback to destroy ViewBinding (assigned to null) as soon as Fragment's View is destroyed.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                }
            )
        }
    }

    /**
     * Returns the cached binding, or inflates one with the fragment's layoutInflater and caches
     * it. A read after the view is destroyed therefore inflates a new binding.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>)
            : FragmentCatalogProductListBinding =
        binding ?: FragmentCatalogProductListBinding.inflate(fragment.layoutInflater)
            .also { binding = it }
}
