/*
 * Converts a shared AppWishlist into a wishlist row model by copying its id, name and product
 * count.
 */
package com.tortevio.online.wishlist.list.adapter

import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlist

fun AppWishlist.toWishlistItem(): WishlistUi.Item {
    return WishlistUi.Item(
        id = this.id,
        name = this.name,
        numberProduct = this.numberOfProducts
    )
}
