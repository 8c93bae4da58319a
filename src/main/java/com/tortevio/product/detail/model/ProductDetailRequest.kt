/*
 * Identifies a product by id, with an optional variant id.
 */
package com.tortevio.product.detail.model

data class ProductDetailRequest(
  val productId: String,
  val variantId: String?
)
