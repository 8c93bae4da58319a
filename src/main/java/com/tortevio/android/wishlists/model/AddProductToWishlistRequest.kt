package com.tortevio.android.wishlists.model

/**
 * One product to add to a wishlist; the request body is a list of them.
 */
data class AddProductToWishlistRequest(val productId: String)
