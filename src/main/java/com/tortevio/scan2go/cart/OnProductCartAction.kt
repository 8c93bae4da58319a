package com.tortevio.scan2go.cart

import com.tortevio.scan2go.cart.model.Product

/**
 * Actions raised by a cart row, each carrying the product that was clicked.
 */
sealed class OnProductCartAction {
    data class OnRemoveProduct(val product: Product) : OnProductCartAction()
    data class OnAddProduct(val product: Product) : OnProductCartAction()
}
