/*
 * Defines a closed set of one-off commands, each carrying only the data needed to carry it out:
 * product ids, a file or URI to open, dialog arguments, a list position, or web page settings.
 * Commands with no payload are objects. Because the hierarchy is sealed, a when over
 * FavoriteAction can be exhaustive, so adding a subclass makes every such when without an else
 * branch fail to compile until it handles the new case.
 */
package com.tortevio.online.favorite

import android.net.Uri
import com.tortevio.core.TextResource
import com.tortevio.core.route.dialog.AddProductZendevanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.CouponBottomSheetDialogArgs
import java.io.File
import navigation.NavigationAction

sealed class FavoriteAction {

    /**
     * Nested sealed group, so a handler can match a local PDF file and a viewable URI together as
     * one case.
     */
    sealed class OpenResource : FavoriteAction() {
        data class PdfFile(val file: File) : OpenResource()
        data class ActionView(val url: Uri) : OpenResource()
    }

    data class OpenProductSubstitution(val productId: String) : FavoriteAction()
    data class OpenSubstitutionDialog(val productId: String) : FavoriteAction()

    data class OpenProductOffer(
        val discountLabel: TextResource,
        val isLoyaltyDiscount: Boolean,
        val markupId: String,
        val triggerGroupIds: List<String>,
        val sellerId: String,
        val deliveryChannel: String,
        val productIds: List<String>,
    ) : FavoriteAction()

    data class RefreshCell(val position: Int) : FavoriteAction()
    data class OpenCoupon(val data: CouponBottomSheetDialogArgs) : FavoriteAction()
    data class OpenProductSuggestDialog(val productId: String) : FavoriteAction()
    data class ProductSelected(val productId: String) : FavoriteAction()
    data class OpenAddToWishList(val productId: String, val productName: String) : FavoriteAction()
    data object OpenSignIn : FavoriteAction()
    /**
     * closingStrategy is stored as a NavigationAction value, so the command itself only describes
     * how the web page should be left.
     */
    data class OpenWebview(
        val url: String, val isExternal: Boolean,
        val showTabBar: Boolean,
        val closingStrategy: NavigationAction
    ) : FavoriteAction()

    data object OpenStoreLocator : FavoriteAction()
    data object OpenHomepage : FavoriteAction()

    data class OpenProductZendevan(val data: AddProductZendevanBottomSheetDialogArgs) : FavoriteAction()

    data object AskSignInForCart : FavoriteAction()
    data class OpenDialog(val title: String, val message: String) : FavoriteAction()
    data object RefreshList : FavoriteAction()
    data class OpenPririVan(val productId: String) : FavoriteAction()
}
