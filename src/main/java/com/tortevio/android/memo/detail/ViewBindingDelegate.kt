/*
 * Supplies the fragment's binding as a read-only delegated property, inflated from the fragment's
 * layoutInflater on first read and cached. An observer added to each view lifecycle clears the
 * cache on destroy, so a recreated view gets a fresh binding.
 */
package com.tortevio.android.memo.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.android.memo.databinding.FragmentStoreModeWishlistDetailBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Inflates the binding lazily and drops it once the fragment's view is destroyed
class ViewBindingDelegate(
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, FragmentStoreModeWishlistDetailBinding> {
    private var binding: FragmentStoreModeWishlistDetailBinding? = null

    init {
        // Observing here needs the fragment at construction, so the delegate must be created with
        // the fragment it serves.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycle ->
            viewLifecycle.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    this@ViewBindingDelegate.binding = null
                }
            })
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentStoreModeWishlistDetailBinding {
        // A read before the view exists still inflates and caches a binding.
        return binding ?: FragmentStoreModeWishlistDetailBinding.inflate(
            fragment.layoutInflater
        ).also {
            binding = it
        }
    }
}
