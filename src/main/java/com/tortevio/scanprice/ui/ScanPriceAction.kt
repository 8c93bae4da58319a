/*
 * User actions: camera permission answer, manual EAN entry, adding a product to the wishlist.
 */
package com.tortevio.scanprice.ui

sealed class ScanPriceAction {
    data class AllowCamera(val isAllowing: Boolean): ScanPriceAction()
    data object EanManually: ScanPriceAction()
    data class AddToWishlist(val productName: String): ScanPriceAction()
}
