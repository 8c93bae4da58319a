/*
 * Models the two kinds of order detail row: category headers and products.
 */
package app.tracking3

import app.order.mapping.OrderProductUi

sealed class OrderDetailItem {
    data class CategoryHeader(val title: String) : OrderDetailItem()
    data class Product(val orderProduct: OrderProductUi) : OrderDetailItem()
}
