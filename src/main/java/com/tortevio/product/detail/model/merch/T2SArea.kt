/*
 * An Area whose items and metadata use the T2S types.
 */
package com.tortevio.product.detail.model.merch

data class T2SArea(
    override val items: List<T2SItem>?,
    override val metadata: T2SMetaData?,
    override val query: String?
) : Area(items, metadata, query)
