/*
 * Supplies CreationExtras from the given provider, falling back to the host activity's defaults
 * when the provider is absent or returns null.
 */
package com.tortevio.online.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FallbackCreationExtrasSupplier(
    private val provider: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
