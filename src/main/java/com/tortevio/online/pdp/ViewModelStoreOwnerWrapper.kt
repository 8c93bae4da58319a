/*
 * Calls the given provider on every invocation, resolving the owner each time rather than once.
 */
package com.tortevio.online.pdp

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerWrapper(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = provider()
}
