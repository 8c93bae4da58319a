/*
 * Supplies the offer dialog's binding on demand. It inflates the binding with the fragment's
 * layout inflater on first read and then caches it. The cache is cleared when the fragment's view
 * lifecycle is destroyed, so a recreated view gets a freshly inflated binding.
 */
package com.tortevio.product.offer

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.product.offer.databinding.DialogOfferProductBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, DialogOfferProductBinding> {

    private var binding: DialogOfferProductBinding? = null

    init {
        // A new observer is added for every view the fragment creates, so each view's destruction
        // clears the binding.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }

    /**
     * A read with nothing cached inflates a new binding and stores it.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogOfferProductBinding {
        return binding ?: DialogOfferProductBinding.inflate(fragment.layoutInflater).also {
            binding = it
        }
    }
}
