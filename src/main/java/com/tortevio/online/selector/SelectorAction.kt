/*
 * Enumerates the selector actions: refreshing quantity, opening the wishlist, product offer or
 * suggestion dialogs, or a webview.
 */
package com.tortevio.online.selector

import com.tortevio.core.route.dialog.ProductOfferBottomSheetDialogArgs
import navigation.NavigationAction

public sealed class SelectorAction {

    public data object RefreshQuantity : SelectorAction()
    public data class OpenAddWishlist(val productId: String, val productName: String) : SelectorAction()
    public data class OpenProductOffer(val productOfferBottomSheetDialogArgs: ProductOfferBottomSheetDialogArgs) : SelectorAction()
    public data class OpenProductSuggestDialog(val productId: String) : SelectorAction()
    /**
     * Carries the URL, whether it opens externally, whether the tab bar shows, and the navigation
     * action used on closing.
     */
    public data class OpenWebview(
        val url: String,
        val isExternal: Boolean,
        val showTabBar: Boolean,
        val closingStrategy: NavigationAction
    ) : SelectorAction()
}
