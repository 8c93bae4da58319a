/*
 * Picks the factory for view models bound to a lazily resolved owner: the owner's default factory
 * when it offers one, and the fragment's own default otherwise.
 */
package com.tortevio.online.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves a view model factory from the provided owner.
 */
private class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // owner.value resolves the lazy owner on first call.
        return owner.value.let { viewModelOwner ->
            if (viewModelOwner is HasDefaultViewModelProviderFactory) {
                // If the owner's default factory is null, the fragment's default is used.
                viewModelOwner.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
