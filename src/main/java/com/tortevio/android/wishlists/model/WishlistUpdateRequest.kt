package com.tortevio.android.wishlists.model

/**
 * The body that renames a wishlist.
 */
data class WishlistUpdateRequest(val name: String)
