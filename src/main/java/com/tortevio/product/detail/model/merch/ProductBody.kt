/*
 * Request body item holding a single product id string.
 */
package com.tortevio.product.detail.model.merch

data class ProductBody(val id: String)
