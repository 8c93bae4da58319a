package com.tortevio.online.pdp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the ViewModelStore from the lazily-provided owner.
 */
private class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Reading owner.value resolves the lazy owner on first call, not at construction.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
