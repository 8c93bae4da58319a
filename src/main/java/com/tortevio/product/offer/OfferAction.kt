/*
 * Defines a closed set of actions an offer screen can emit, each subtype carrying only the data
 * that action needs, so a `when` over it can be exhaustive.
 */
package com.tortevio.product.offer

import android.net.Uri
import java.io.File

sealed class OfferAction {
    data class ProductSelected(val productId: String, val offersIds: List<String>) : OfferAction()

    data class OpenAddToWishList(val productId: String, val productName: String) : OfferAction()

    data class OpenProductSuggestDialog(val productId: String) : OfferAction()

    data class OpenPririVan(val productId: String) : OfferAction()

    /**
     * A nested sealed level lets callers match both external targets at once.
     */
    sealed class OpenExternal : OfferAction() {
        data class ActionView(val url: Uri) : OpenExternal()
        data class PdfFile(val file: File) : OpenExternal()
    }

    /**
     * Carries no data, so it is a singleton.
     */
    object Cancel : OfferAction()
    object Dismiss : OfferAction()

    data class OpenDialog(val title: String, val message: String) : OfferAction()
    data class RefreshCell(val position: Int) : OfferAction()
}
