/*
 * Wraps a merch item and its products, reading the item, type and tracking from the first area
 * only.
 */
package com.tortevio.core.repositories.merch.data

import com.tortevio.core.repositories.content.data.MerchandisingQueryComponent

class Merchandising (
        val merchandisingComponent: MerchandisingQueryComponent?,
        val merchItem: MerchItem,
        var products: List<com.tortevio.core.repositories.product.data.Product>? = emptyList()
) {
    val item: Item? get() = merchItem.areas?.firstOrNull()?.items?.firstOrNull()
    /**
     * Unmatched formats and a missing area or item both yield SPONSOR.
     */
    val merchandisingType: MerchandisingType get() {
        return when (merchItem.areas?.firstOrNull()?.items?.firstOrNull()?.format) {
            FormatItemType.T2S -> MerchandisingType.RECOMMENDATION
            FormatItemType.BF -> MerchandisingType.BUTTERFLY
            FormatItemType.SC -> MerchandisingType.SHOWCASE
            else -> MerchandisingType.SPONSOR
        }
    }
    /**
     * Tracking beacons come from the first area's metadata, not from the item.
     */
    val formatTracking: Metadata? get() = merchItem.areas?.firstOrNull()?.metadata
}
