/*
 * Supplies the host activity's default ViewModel factory, not the fragment's own, each time it is
 * invoked.
 */
package com.tortevio.online.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
