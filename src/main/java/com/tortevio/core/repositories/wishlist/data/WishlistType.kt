/*
 * Names the two wishlist kinds, although Wishlist keeps its type as a String.
 */
package com.tortevio.core.repositories.wishlist.data

enum class WishlistType {
    FAVORITE,
    PERSONAL
}
