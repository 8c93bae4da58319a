package com.tortevio.android.wishlists.model

/**
 * The body that creates a wishlist with the given name.
 */
data class WishlistCreateRequest(val name: String)
