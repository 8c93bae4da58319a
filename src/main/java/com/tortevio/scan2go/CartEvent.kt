/*
 * Events a cart can emit: nothing yet, a product added or removed, a new discount state, or a
 * failure wrapping its throwable.
 */
package com.tortevio.scan2go

import com.tortevio.scan2go.cart.model.Discount
import com.tortevio.scan2go.cart.model.Product

sealed class CartEvent {
    object EmptyEvent : CartEvent()
    /**
     * The toString overrides give log names that differ from the class names; for example, an
     * added event prints as ProductAddedWip(item=...).
     */
    data class ProductAddedEvent(val item: Product) : CartEvent() {
        override fun toString(): String = "ProductAddedWip(item=$item)"
    }
    data class ProductRemovedEvent(val item: Product) : CartEvent() {
        override fun toString(): String = "ProductRemovedWip(item=$item)"
    }
    data class SuccessEvent(val discount: Discount) : CartEvent() {
        override fun toString(): String = "Success(discount=$discount)"
    }
    data class ErrorEvent(val throwable: Throwable) : CartEvent() {
        override fun toString(): String = "Error(throwable=$throwable)"
    }
}
