/*
 * One-off events of the challenge detail screen: refreshing a cell, reacting to loaded data, and
 * opening product, wishlist, store locator, dialog, offer or external destinations.
 */
package com.tortevio.challenge.detail

import android.net.Uri
import com.tortevio.design.state.OfferState
import java.io.File

sealed class DetailAction {
    data class RefreshCell(val position: Int) : DetailAction()
    data object DataLoaded : DetailAction()
    /**
     * offerId may be null; productId is always given.
     */
    data class OpenPDP(val productId: String, val offerId: String?) : DetailAction()
    data class OpenAddToWishList(val productId: String, val productName: String) : DetailAction()
    data object OpenStoreLocator : DetailAction()
    data class OpenPririVan(val productId: String) : DetailAction()
    data class OpenDialog(val title: String, val message: String) : DetailAction()
    data class OpenProductOffer(
        val state: OfferState.DiscountState,
        val sellerId: String,
        val deliveryChannel: String
    ) : DetailAction()

    /**
     * Groups the external openings, of a Uri or of a local File.
     */
    sealed class OpenExternal : DetailAction() {
        data class OpenUrl(val url: Uri) : OpenExternal()
        data class OpenPdf(val file: File) : OpenExternal()
    }
}
