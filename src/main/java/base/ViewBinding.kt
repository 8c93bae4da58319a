/*
 * Both viewBinding overloads return a FragmentViewBinding; the reified one finds the binding
 * class's inflate method by reflection, the other takes the inflating lambda as given.
 */
package base

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binding of a fragment's view: T is inflated through its static inflate(LayoutInflater) on first
 * read and dropped when the view is destroyed.
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> {
    // The lookup runs when the delegate is created, so a binding class without a public static
    // inflate(LayoutInflater) fails with NoSuchMethodException then, not on first read.
    val inflate = T::class.java.getMethod("inflate", LayoutInflater::class.java)
    return FragmentViewBinding(this) { inflate.invoke(null, it) as T }
}

fun <T : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> = FragmentViewBinding(this, inflate)

class FragmentViewBinding<T : ViewBinding>(
    private val fragment: Fragment,
    private val inflate: (LayoutInflater) -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        // Observed with the fragment as owner, so each new view lifecycle gets an observer that
        // nulls the cached binding on its destroy; the next read inflates a fresh one.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }

    // Returns the cached binding, or inflates one with the fragment's layoutInflater and keeps it
    // until the current view is destroyed.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: inflate(fragment.layoutInflater).also { binding = it }
}
