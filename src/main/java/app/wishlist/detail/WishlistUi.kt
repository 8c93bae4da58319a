/*
 * Sealed set of wishlist rows: a product card, a category header with a resolvable title, and a
 * header with id, title and product count.
 */
package app.wishlist.detail

import com.tortevio.core.TextResource
import app.offer.BffProductState

sealed class WishlistUi {
    data class Product(val product: BffProductState) : WishlistUi()

    data class CategoryHeader(val title: TextResource) : WishlistUi()

    data class Header(
        val id: String,
        val title: String,
        val numberOfProduct: Int,
    ) : WishlistUi()
}
