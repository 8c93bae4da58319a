/*
 * Provides the coupon dialog binding on demand, inflating it on first read and caching it
 * afterwards. Clearing the cache when the view lifecycle is destroyed makes the first read after a
 * view is recreated inflate a fresh binding.
 */
package com.tortevio.coupon

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.coupon.databinding.DialogCouponProductBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate(
    private val fragment: Fragment,
) : ReadOnlyProperty<Fragment, DialogCouponProductBinding> {

    private var binding: DialogCouponProductBinding? = null

    init {
        // Adds a destroy observer to each new view lifecycle the fragment publishes.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            it.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                }
            )
        }
    }

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>,
    ): DialogCouponProductBinding {
        binding?.let {
            return it
        }
        val layoutInflater = fragment.layoutInflater

        return DialogCouponProductBinding.inflate(layoutInflater).also { newBinding ->
            binding = newBinding
        }
    }
}
