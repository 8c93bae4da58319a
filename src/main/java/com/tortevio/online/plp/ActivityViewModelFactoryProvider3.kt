/*
 * Gives the hosting activity's default ViewModel factory, looked up per call; a detached fragment
 * makes requireActivity throw.
 */
package com.tortevio.online.plp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider3(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
