package app.orderagain

import app.offer.BffProductState

/**
 * A row of the order-again list: a section title or a product card.
 */
sealed class OrderAgainItem {
    data class Title(val title: String) : OrderAgainItem()
    data class Product(val product: BffProductState) : OrderAgainItem()
}
