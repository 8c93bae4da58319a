/*
 * Supplies ViewModel creation extras, preferring the given producer over the hosting activity's
 * defaults.
 */
package com.tortevio.online.plp

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * The activity is consulted only when producer is null, and requireActivity throws if the
     * fragment is detached.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
