/*
 * Keeps one CollapsingListBinding per fragment view and hands it back on every read until that
 * view's lifecycle ends.
 */
package com.tortevio.online.plp

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding2.CollapsingListBinding
import app.plp.hilt.LiveDataFunctionObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Inflates the binding lazily and releases it when the view lifecycle is destroyed.
class ViewBindingDelegate(
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, ViewBinding> {

    /**
     * Every new view lifecycle owner gets its own observer, so each recreated view resets the
     * cache when destroyed; observing with the fragment as owner stops this when the fragment
     * dies.
     */
    init {
        fragment.viewLifecycleOwnerLiveData.observe(
            fragment,
            LiveDataFunctionObserver { owner ->
                owner.lifecycle.addObserver(ViewBindingLifecycleObserver(this))
            }
        )
    }

    /**
     * Null before the first read and again after each view destruction.
     */
    private var binding: ViewBinding? = null

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): ViewBinding = binding ?: run {
        val layoutInflater = fragment.layoutInflater
        // Inflated with the fragment's layoutInflater and cached, so later reads return the same
        // binding.
        CollapsingListBinding.inflate(layoutInflater).also { binding = it }
    }

    /**
     * The lifecycle observer passes null here; a non-null argument replaces the cached binding.
     */
    fun setBinding(b: ViewBinding?) {
        binding = b
    }
}
