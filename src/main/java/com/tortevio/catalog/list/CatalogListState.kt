/*
 * Catalog list screen state; its only variant carries the preview items to show.
 */
package com.tortevio.catalog.list

import com.tortevio.catalog.model.ui.CatalogPreviewUi

sealed class CatalogListState {
    data class ShowData(val items: List<CatalogPreviewUi>) : CatalogListState()
}
