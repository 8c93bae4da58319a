/*
 * Caches one binding per fragment view. Each new view lifecycle owner gets an observer that
 * empties the cache when that view is destroyed.
 */
package ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the binding on first read and releases it when the view lifecycle is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBindings(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        init {
            // Observed from the fragment's own lifecycle, so every later view lifecycle owner also
            // gets its destroy observer.
            viewLifecycleOwnerLiveData.observe(this@viewBindings) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // Inflates with the fragment's layoutInflater and keeps the result. A read after the view
        // is destroyed inflates a fresh binding instead of failing.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: inflate(thisRef.layoutInflater).also { binding = it }
    }
