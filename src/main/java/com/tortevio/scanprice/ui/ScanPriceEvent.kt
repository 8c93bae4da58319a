/*
 * Events from the view model; SetResult carries the chosen product name.
 */
package com.tortevio.scanprice.ui

sealed class ScanPriceEvent {
    data class SetResult(val productName: String): ScanPriceEvent()
}
