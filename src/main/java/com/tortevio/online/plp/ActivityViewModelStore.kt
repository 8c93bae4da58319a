package com.tortevio.online.plp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Callback that resolves the activity-scoped view model store.
 *
 * @property fragment Fragment whose activity provides the store.
 */
public class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The activity's store shares the view model with the activity; requireActivity throws if
        // detached.
        return fragment.requireActivity().viewModelStore
    }
}
