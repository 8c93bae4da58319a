/*
 * Wraps a single Product in a holder whose item can be replaced in place.
 */
package com.tortevio.scan2go.cart.model

data class Scan2GoProductItem(
        /**
         * The productItem.
         */
        var item: Product
)
