/*
 * Values are pushed once through the offer view model's action stream, and each one tells the
 * sheet to show something or navigate.
 */
package com.tortevio.product.offer

import android.net.Uri
import java.io.File

/**
 * One-off actions of the product offer sheet.
 */
sealed class ProductOfferAction {
    data class ShowAlert(val title: String, val message: String) : ProductOfferAction()

    sealed class OpenDocument : ProductOfferAction() {
        /**
         * A downloaded file to open.
         */
        data class Pdf(val file: File) : OpenDocument()
        data class Link(val uri: Uri) : OpenDocument()
    }

    data class ItemChanged(val position: Int) : ProductOfferAction()
    data object ListChanged : ProductOfferAction()
    /**
     * Holds a product id and the offer ids from its tracking, which are empty when the tracking is
     * not the Default kind.
     */
    data class SelectProduct(val item: String, val offer: List<String>) : ProductOfferAction()
    data class AddToWishlist(val productId: String, val productName: String) : ProductOfferAction()
    data object OpenStoreLocator : ProductOfferAction()
    data class ShowSelector(val args: String) : ProductOfferAction()
}
