/*
 * A Product that also carries optional beacon metadata.
 */
package com.tortevio.product.detail.model.merch

data class CriteoProduct(
    val metadata: CriteoMetadata?,
    override val reference: Reference?,
    override val type: String?
) : Product(reference, type)
