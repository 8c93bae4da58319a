/*
 * States for the barcode screen: a code string to show, or none.
 */
package com.tortevio.identifyatlandmark

sealed class BarcodeViewState {
    data class ShowBarCode(
        val barcode: String
    ) : BarcodeViewState()

    object NoBarcode : BarcodeViewState()
}
