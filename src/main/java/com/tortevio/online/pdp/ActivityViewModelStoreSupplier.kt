/*
 * Returns the host activity's ViewModelStore, so view models fetched through it live at activity
 * scope.
 */
package com.tortevio.online.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
