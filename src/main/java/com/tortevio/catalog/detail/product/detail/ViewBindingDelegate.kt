/*
 * Provides a fragment's view binding on demand and inflates FragmentCatalogProductDetailBinding
 * whatever T is. The first read inflates and caches it, and every later read reuses the cached
 * binding. When the view lifecycle is destroyed, the cache is cleared, so the next read after the
 * view is recreated inflates a new binding.
 */
package com.tortevio.catalog.detail.product.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.tortevio.catalog.databinding.FragmentCatalogProductDetailBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding>(private val fragment: Fragment) : ReadOnlyProperty<Fragment, T> {

	init {
		// Drop the binding whenever the fragment's view is destroyed
		fragment.viewLifecycleOwnerLiveData.observe(fragment) {
			it.lifecycle.addObserver(object : DefaultLifecycleObserver {
				override fun onDestroy(owner: LifecycleOwner) {
					binding = null
				}
			})
		}
	}

	private var binding: ViewBinding? = null

	@Suppress("UNCHECKED_CAST")
	override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
		if (binding != null) {
			return binding!! as T
		}
		// The fragment's layoutInflater is used, and the binding is created without a parent view.
		return FragmentCatalogProductDetailBinding.inflate(fragment.layoutInflater).also { binding = it } as T
	}
}
