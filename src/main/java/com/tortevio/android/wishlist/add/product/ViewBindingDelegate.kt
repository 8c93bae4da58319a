/*
 * Lazily inflates the dialog's binding on first read and caches it. The cache is cleared when each
 * view lifecycle is destroyed, so a recreated view gets a new binding.
 */
package com.tortevio.android.wishlist.add.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.android.wishlist.add.databinding.DialogWishlistBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBindingDelegate(
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, DialogWishlistBinding> {

    private var binding: DialogWishlistBinding? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogWishlistBinding {
        // After a clear, the next read inflates again from the fragment's layoutInflater without a
        // parent container.
        return binding ?: DialogWishlistBinding.inflate(fragment.layoutInflater).also {
            binding = it
        }
    }
}
