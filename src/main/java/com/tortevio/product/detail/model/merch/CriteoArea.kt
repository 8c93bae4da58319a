/*
 * Specializes Area by overriding items, metadata and query, passing the same values to Area's
 * constructor.
 */
package com.tortevio.product.detail.model.merch

data class CriteoArea(
    override val items: List<Item>?,
    override val metadata: CriteoMetadata?,
    override val query: String?,
) : Area(items, metadata, query) {

}
