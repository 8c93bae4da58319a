package com.tortevio.online.wishlist.list

import navigation.NavigationAction

sealed class WishlistAction {
    object Retry : WishlistAction()
    object Login : WishlistAction()
    object AddWishlist : WishlistAction()
    data class OpenWebview(
        val url: String,
        val isExternal: Boolean,
        val showTabBar: Boolean,
        val closingStrategy: NavigationAction
    ) : WishlistAction()

    /**
     * The constructor is protected, so code outside this hierarchy cannot build this action.
     */
    data class UpdateWishlist protected constructor(
        val wishlistId: String,
        val wishlistName: String,
    ) : WishlistAction()
}
