/*
 * Lazily inflates the add-product bottom sheet binding from the fragment's layout inflater and
 * caches it until the fragment's view is destroyed. Each new view lifecycle gets an observer that
 * clears the cache in onDestroy, so the next getValue inflates a fresh binding.
 */
package com.tortevio.product.zendevan

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.product.zendevan.databinding.LayoutAddProductZendevanBottomSheetDialogBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate(
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, LayoutAddProductZendevanBottomSheetDialogBinding> {
    init {
        // Drop the cached binding once the fragment's view is destroyed.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }

    /**
     * Null before first access and again after each view destruction.
     */
    private var binding: LayoutAddProductZendevanBottomSheetDialogBinding? = null

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): LayoutAddProductZendevanBottomSheetDialogBinding =
        binding ?: LayoutAddProductZendevanBottomSheetDialogBinding.inflate(fragment.layoutInflater)
            .also { binding = it }
}
