/*
 * Returns the host activity's view-model store, scoping view models to the activity; throws if the
 * fragment is detached.
 */
package com.tortevio.online.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
