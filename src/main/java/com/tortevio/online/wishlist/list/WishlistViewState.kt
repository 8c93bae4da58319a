/*
 * Wishlist screen states: loading with a loader type, an error holding a TextProvider to display,
 * or the rows to show.
 */
package com.tortevio.online.wishlist.list

import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider
import com.tortevio.online.wishlist.list.adapter.WishlistUi

sealed class WishlistViewState {
    data class Loading(private val type: LoaderType) : WishlistViewState()
    data class Error(val strategy: TextProvider) : WishlistViewState()
    data class Success(val value: List<WishlistUi>) : WishlistViewState()
}
