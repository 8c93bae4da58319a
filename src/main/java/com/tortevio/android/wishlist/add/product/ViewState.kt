/*
 * Describes what the add-to-wish-list sheet renders: a loading placeholder, the loaded wish list
 * items, or an error with its text provider.
 */
package com.tortevio.android.wishlist.add.product

import com.tortevio.android.wishlist.add.product.data.WishlistItem
import com.tortevio.core.TextProvider

sealed class ViewState {
    /**
     * Loading
     */
    data object Loading : ViewState()

    /**
     * Success, new wislist items
     */
    data class Success(val value: List<WishlistItem>) : ViewState()

    /**
     * Error state
     */
    data class Error(val strategy: TextProvider) : ViewState()
}
