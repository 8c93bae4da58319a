/*
 * Defines a closed set of actions that a receiver can match exhaustively with when. Each case
 * carries only the data its handling needs: a position, product ids, a coupon, a URL, a file or
 * dialog text.
 */
package com.tortevio.order.online.again

import android.net.Uri
import com.tortevio.core.route.dialog.AddProductZendevanBottomSheetDialogArgs
import com.tortevio.design.state.CouponUi
import java.io.File
import navigation.NavigationAction

sealed class OrderAgainAction {
    data class RefreshCell(val position: Int) : OrderAgainAction()
    data object RefreshList : OrderAgainAction()

    data class OpenCoupon(val data: CouponUi) : OrderAgainAction()
    data class OpenAddToWishList(val productId: String, val productName: String) : OrderAgainAction()

    /**
     * Besides the url, the receiver gets the external and tab-bar flags, plus the NavigationAction
     * to apply when the web view is closed.
     */
    data class OpenWebview(
        val url: String,
        val isExternal: Boolean,
        val showTabBar: Boolean,
        val closingStrategy: NavigationAction,
    ) : OrderAgainAction()

    data class OpenProductZendevan(val data: AddProductZendevanBottomSheetDialogArgs) : OrderAgainAction()

    data object OpenStoreLocator : OrderAgainAction()
    data class OpenProductSuggestDialog(val productId: String) : OrderAgainAction()
    data class OpenDialog(val title: String, val message: String) : OrderAgainAction()
    data class OpenPririVan(val productId: String) : OrderAgainAction()

    /**
     * A when over OpenDocument must cover both ways in: a Uri, or a local File.
     */
    sealed class OpenDocument : OrderAgainAction() {
        data class ActionView(val url: Uri) : OpenDocument()
        data class PdfFile(val file: File) : OpenDocument()
    }

    /**
     * Both the product id and its list of offer ids go to the receiver.
     */
    data class ProductSelected(val productId: String, val offersIds: List<String>) : OrderAgainAction()
}
