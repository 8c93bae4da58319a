/*
 * Holds a catalog title together with its list of pages.
 */
package com.tortevio.catalog.model

data class CatalogPages(
    val title: String,
    val pages: List<CatalogPage>
)
