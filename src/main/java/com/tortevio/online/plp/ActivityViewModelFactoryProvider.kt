/*
 * Returns the hosting activity's default ViewModel factory, read on each call; throws if the
 * fragment is detached.
 */
package com.tortevio.online.plp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
