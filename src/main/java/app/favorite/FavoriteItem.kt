/*
 * Sealed set of rows the favorites list can show: one fixed title row, a wrapped product state and
 * a category heading holding a text resource.
 */
package app.favorite

import app.offer.BffProductState
import com.tortevio.core.TextResource

sealed class FavoriteItem {
    object TitleItem : FavoriteItem() {
        override fun equals(other: Any?): Boolean = this === other || other is TitleItem

        override fun hashCode(): Int = 1484410551

        override fun toString(): String = "Title"
    }

    data class Product(val product: BffProductState): FavoriteItem()

    data class CategoryTitle(val title: TextResource) : FavoriteItem()
}
