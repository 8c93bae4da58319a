/*
 * Supplies the dialog's view binding as a read-only delegated property, inflating it on first read
 * and caching it. A view-lifecycle observer registered at construction clears the cache when the
 * view is destroyed, so a recreated view gets a freshly inflated binding.
 */
package app.zendevan

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.product.zendevan.databinding.LayoutAddProductZendevanBottomSheetDialogBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class BindingDelegate(private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, LayoutAddProductZendevanBottomSheetDialogBinding> {
    private var binding: LayoutAddProductZendevanBottomSheetDialogBinding? = null

    init {
        // The binding is released whenever the fragment's view is destroyed.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    setBinding(null)
                }
            })
        }
    }

    private fun setBinding(value: LayoutAddProductZendevanBottomSheetDialogBinding?) {
        binding = value
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): LayoutAddProductZendevanBottomSheetDialogBinding {
        // Any read while the cache is empty inflates a new binding from the fragment's
        // layoutInflater, even when no view currently exists.
        return binding ?: LayoutAddProductZendevanBottomSheetDialogBinding.inflate(fragment.layoutInflater).also {
            binding = it
        }
    }
}
