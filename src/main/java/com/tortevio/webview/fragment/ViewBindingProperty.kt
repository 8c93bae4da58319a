/*
 * Supplies a fragment's FragmentWebviewBinding as a read-only delegated property, inflating it on
 * first read and caching it until the current view lifecycle is destroyed, after which the next
 * read inflates a new one.
 */
package com.tortevio.webview.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.webview.databinding.FragmentWebviewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBindingProperty(private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, FragmentWebviewBinding> {
    private var binding: FragmentWebviewBinding? = null

    init {
        // Adds a separate destroy observer to each view lifecycle the fragment emits, so the cache
        // clears once per view.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                },
            )
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentWebviewBinding {
        // Inflates with no parent container; the result stays cached until onDestroy clears it.
        return binding ?: FragmentWebviewBinding.inflate(fragment.layoutInflater).also {
            binding = it
        }
    }
}
