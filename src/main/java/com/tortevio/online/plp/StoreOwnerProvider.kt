/*
 * Calls the wrapped producer on each invocation, so the owner is never cached.
 */
package com.tortevio.online.plp

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
