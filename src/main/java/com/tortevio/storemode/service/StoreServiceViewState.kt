/*
 * Render states for the services list; Success carries the services to show.
 */
package com.tortevio.storemode.service

import com.tortevio.android.store.model.AppStoreServiceUi

sealed class StoreServiceViewState {
    data class Success(val data: List<AppStoreServiceUi>) : StoreServiceViewState()
}
