/*
 * Returns the activity's ViewModelStore for activity-scoped ViewModels; throws when the fragment
 * is detached.
 */
package com.tortevio.online.plp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
