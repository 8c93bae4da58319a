/*
 * Outcome of loading a scanned product: a bound store product, or error text.
 */
package com.tortevio.scanprice.ui

import com.tortevio.core.TextProvider
import app.store.binding.StoreProductBinding

sealed class ScanPriceUiState {
    data class Success(val scanProductUI: StoreProductBinding): ScanPriceUiState()
    data class Error(val errorStrategy: TextProvider): ScanPriceUiState()
}
