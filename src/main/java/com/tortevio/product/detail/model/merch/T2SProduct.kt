/*
 * A product with optional T2S metadata that passes its reference and type to Product.
 */
package com.tortevio.product.detail.model.merch

data class T2SProduct(
    val metadata: T2SMetaData?,
    override val reference: Reference?,
    override val type: String?
) : Product(reference, type) {
}
