package com.tortevio.online.plp

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Callback that falls back to activity creation extras when no fragment-specific extras are provided.
 *
 * @property producer Optional supplier of creation extras.
 * @property fragment Fragment whose activity provides the fallback extras.
 */
public class DefaultCreationExtras(private val producer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer always wins, and the activity defaults are used only when it is
        // null. requireActivity throws if the fragment is detached.
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
