/*
 * Returns the host activity's default view-model factory on each call; requireActivity throws if
 * the fragment is detached.
 */
package com.tortevio.online.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
