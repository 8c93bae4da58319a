/*
 * Casts the producer's result to a view-model store owner; a null or wrong-typed result throws.
 */
package com.tortevio.online.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val producer: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke() = producer() as ViewModelStoreOwner
}
