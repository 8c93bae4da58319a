/*
 * Either a valid Store or the single shared Invalid marker.
 */
package com.tortevio.android.store.repository

import com.tortevio.android.store.model.Store

sealed class PhysicalStoreState {
    data class Valid(val store: Store) : PhysicalStoreState()

    object Invalid : PhysicalStoreState()
}
