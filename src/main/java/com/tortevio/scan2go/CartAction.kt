/*
 * Two cart requests: add an item by its barcode string, or remove a known product.
 */
package com.tortevio.scan2go

import com.tortevio.scan2go.cart.model.Product

sealed class CartAction {
    data class Add(val barcode: String) : CartAction()
    data class Remove(val product: Product) : CartAction()
}
