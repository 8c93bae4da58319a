/*
 * Returns the host activity's ViewModelStore each time it is invoked.
 */
package com.tortevio.online.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
