/*
 * Yields the host activity's default ViewModel factory on each call and throws if the fragment is
 * unattached.
 */
package com.tortevio.online.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    (() -> ViewModelProvider.Factory) by { fragment.requireActivity().defaultViewModelProviderFactory }
