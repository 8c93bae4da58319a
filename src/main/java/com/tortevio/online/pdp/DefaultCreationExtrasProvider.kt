/*
 * Supplies CreationExtras for view model creation: a caller-given producer wins, then the lazily
 * resolved owner's default extras, then an empty set.
 */
package com.tortevio.online.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves creation extras for view model creation.
 */
private class DefaultCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer's return type is non-null, so the fallback runs only when no producer was
        // passed; reading owner.value there resolves the lazy owner.
        return extrasProducer?.invoke()
            ?: owner.value.let { viewModelOwner ->
                if (viewModelOwner is HasDefaultViewModelProviderFactory) {
                    viewModelOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
