/*
 * Lists the actions the wishlist detail screen can request: sign-in, homepage, product, offer,
 * coupon and webview navigation, dialogs, refreshes of the list or of one cell, and URI or file
 * viewing. A when over this sealed hierarchy must handle every subclass, the nested ViewAction
 * ones included.
 */
package com.tortevio.online.wishlist.detail

import android.net.Uri
import com.tortevio.core.route.dialog.AddProductZendevanBottomSheetDialogArgs
import com.tortevio.design.state.CouponUi
import com.tortevio.design.state.OfferState
import navigation.NavigationAction as WebviewClosing
import java.io.File

sealed class WishlistDetailAction {
    /**
     * Actions without a payload are data objects, so each is one instance with a readable
     * toString.
     */
    data object OpenSignIn : WishlistDetailAction()
    data object OpenHomepage : WishlistDetailAction()
    data object RefreshList : WishlistDetailAction()
    data object AskSignInForCart : WishlistDetailAction()
    /**
     * Holds only a position, so one cell can be refreshed rather than the whole list as with
     * RefreshList.
     */
    data class RefreshCell(val position: Int) : WishlistDetailAction()
    data class ProductSelected(
        val productId: String,
        val offersIds: List<String>,
    ) : WishlistDetailAction()

    data class OpenProductOffer(
        val state: OfferState.DiscountState,
        val sellerId: String,
        val deliveryChannel: String,
    ) : WishlistDetailAction()

    data class OpenDialog(val title: String, val message: String) : WishlistDetailAction()

    data class OpenProductZendevan(val data: AddProductZendevanBottomSheetDialogArgs) :
        WishlistDetailAction()

    data class OpenCoupon(val data: CouponUi) : WishlistDetailAction()

    data class OpenProductSuggestDialog(val productId: String) : WishlistDetailAction()

    data class OpenProductSubstitution(val productId: String) : WishlistDetailAction()

    data class OpenPririVan(val productId: String) : WishlistDetailAction()

    data class OpenWebview(
        val url: String,
        val isExternal: Boolean,
        val showTabBar: Boolean,
        val closingStrategy: WebviewClosing,
    ) : WishlistDetailAction()

    /**
     * Nested sealed group, so consumers can match ViewAction as a whole to handle both URI and
     * file viewing.
     */
    sealed class ViewAction : WishlistDetailAction() {
        data class ActionView(val url: Uri) : ViewAction()
        data class PdfFile(val file: File) : ViewAction()
    }
}
