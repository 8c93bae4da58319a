/*
 * Holds the stored flag that decides whether the locator screen shows, and the current store's
 * name, which is null without a store.
 */
package com.tortevio.scan2go.locator

import com.tortevio.core.viewmodel.BaseViewModel
import app.storage2.KeyValueStore
import store.location.StoreProvider

class LocatorS2GViewModel @javax.inject.Inject constructor(
    private val storeRepository: StoreProvider,
    private val persistenceRepository: KeyValueStore,
) : BaseViewModel() {

    /**
     * Read once at construction and true when nothing is stored.
     */
    var showWarning: Boolean = persistenceRepository.getBoolean(SHOW_LOCATOR_WARNING, true)
        set(value) {
            // Written to storage so new instances read it.
            persistenceRepository.putBoolean(SHOW_LOCATOR_WARNING, value)
            field = value
        }

    val storeName: String?
        get() = storeRepository.getStore()?.name

    companion object {
        private const val SHOW_LOCATOR_WARNING = "SHOW_LOCATOR_WARNING"
    }

}
