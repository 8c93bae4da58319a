/*
 * Defines the one-off actions the wishlist screen emits: retry, login, add a list, open a web page
 * with display and closing options, or update a list by id and name.
 */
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

    data class UpdateWishlist(
        val wishlistId: String,
        val wishlistName: String,
    ) : WishlistAction()
}
