/*
 * Represents the wishlist detail screen as exactly one of three states: error text, a loader type,
 * or loaded wishlist items.
 */
package com.tortevio.online.wishlist.detail

import app.wishlist.detail.WishlistUi as WishlistUi2
import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider

sealed class ScreenState {
    data class Error(val strategy: TextProvider) : ScreenState()
    data class Loading(val type: LoaderType) : ScreenState()
    data class Success(val value: List<WishlistUi2>) : ScreenState()
}
