/*
 * Returns the host activity's ViewModelStore on each call and throws while the fragment is
 * detached.
 */
package com.tortevio.online.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFallback(private val fragment: Fragment) : (() -> ViewModelStore) by { fragment.requireActivity().viewModelStore }
