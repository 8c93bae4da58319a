/*
 * Loading, an error with its template, or the rows the product list renders.
 */
package com.tortevio.catalog.detail.product

import errors.ErrorTemplate

sealed class CatalogProductViewState {
    object Loading: CatalogProductViewState()
    data class Error(val template: ErrorTemplate): CatalogProductViewState()
    data class Show(val items: List<CatalogProductUi>): CatalogProductViewState()
}
