/*
 * Picks creation extras for a ViewModel scoped to a lazily resolved owner.
 */
package com.tortevio.online.plp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerCreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Order is producer first, then the owner's defaults if it has a default factory, else Empty;
     * reading lazy.value resolves the owner.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke() ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
