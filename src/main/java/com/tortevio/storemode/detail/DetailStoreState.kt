/*
 * The states DetailStoreFragment renders: Loading hides the content, Success shows a store, and
 * NoStore, Error and CatalogError each carry the message to show.
 */
package com.tortevio.storemode.detail

import com.tortevio.core.DetailedMessageState
import com.tortevio.core.LoaderType
import com.tortevio.design.widgets.ItemCatalogUi
import com.tortevio.storemode.detail.model.StoreModeUi

sealed class DetailStoreState {
    data class Loading(val loaderType: LoaderType) : DetailStoreState()
    data class Success(val store: StoreModeUi) : DetailStoreState()
    data class NoStore(val strategy: DetailedMessageState) : DetailStoreState()
    data class Error(val strategy: DetailedMessageState) : DetailStoreState()
    /**
     * The fragment uses neither these catalogs nor Loading's loader type.
     */
    data class CatalogNoStore(val catalogs: List<ItemCatalogUi>) : DetailStoreState()
    data class CatalogError(val strategy: DetailedMessageState) : DetailStoreState()
}
