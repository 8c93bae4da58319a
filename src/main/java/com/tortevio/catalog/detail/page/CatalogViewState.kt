/*
 * States the page list renders: an error string resource id, a PDF link, or the loaded pages.
 */
package com.tortevio.catalog.detail.page

import com.tortevio.catalog.model.CatalogPage

sealed class CatalogViewState {
    data class ErrorMessage(val message: Int) : CatalogViewState()
    data class LoadPdf(val pdfUrl: String) : CatalogViewState()
    data class Success(val items: List<CatalogPage>) : CatalogViewState()
}
