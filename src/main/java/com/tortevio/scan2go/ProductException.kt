/*
 * Exception tied to a cart product, with a nullable response exception as its cause.
 */
package com.tortevio.scan2go

import com.tortevio.scan2go.cart.model.Product

class ProductException(val product: Product, throwable: S2GResponseException?) : Exception(throwable)
