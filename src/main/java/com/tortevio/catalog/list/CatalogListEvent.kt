/*
 * Catalog list navigation events: open a URL in a web view, or open a catalog's details.
 */
package com.tortevio.catalog.list

sealed class CatalogListEvent {

    data class OpenWebView(val url: String) : CatalogListEvent()
    data class ShowDetailsCatalog(
        val id: String,
        val title: String,
        val page: Int = 0
    ) : CatalogListEvent()
}
