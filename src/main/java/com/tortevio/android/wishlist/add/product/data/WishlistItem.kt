package com.tortevio.android.wishlist.add.product.data

/**
 * A wishlist the product can be added to; isSelected is the row's checked state.
 */
data class WishlistItem(
    val id: String?,
    val name: String?,
    val numberOfProducts: Int
) {
    var isSelected: Boolean = false
}
