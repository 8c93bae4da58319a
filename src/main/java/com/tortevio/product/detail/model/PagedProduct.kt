/*
 * A sealed hierarchy of entries in a paged product listing: plain products, hubs that group nested
 * entries, sponsored and butterfly entries with optional metadata, and recommendations with an
 * optional tracking id. Each case holds or contains NormalizedProduct values, and
 * getPrimaryProducts reduces any case to those products.
 */
package com.tortevio.product.detail.model

import com.tortevio.android.search.model.bo.ProductSearchable
import com.tortevio.product.detail.model.merch.CriteoMetadata

sealed class PagedProduct {
    /**
     * defaultArticle nests another NormalizedProduct; the conversions in this code set both
     * nullable fields to null.
     */
    data class NormalizedProduct(
        val value: ProductSearchable,
        val discountsDeliveries: List<DiscountsDeliveries>?,
        val defaultArticle: NormalizedProduct?,
    ) : PagedProduct()

    data class Hub(
        val id: String,
        val name: String,
        val productCountTotal: Int,
        val values: List<PagedProduct>
    ) : PagedProduct()

    data class Sponsored(
        val product: NormalizedProduct,
        val metadata: CriteoMetadata?,
    ) : PagedProduct()

    data class ButterflyProduct(
        val product: NormalizedProduct,
        val productName: String,
        val metadata: CriteoMetadata?,
    ) : PagedProduct()

    data class Recommendation(
        val product: NormalizedProduct,
        val trackingId: String?,
    ) : PagedProduct()

    /**
     * A Hub yields only its direct NormalizedProduct children, with no recursion: a Hub with
     * values [NormalizedProduct A, Sponsored B, Hub C] gives [A].
     */
    fun getPrimaryProducts(): List<NormalizedProduct> = when (this) {
        is NormalizedProduct -> listOf(this)
        is Hub -> values.filterIsInstance<NormalizedProduct>()
        is Sponsored -> listOf(product)
        is ButterflyProduct -> listOf(product)
        is Recommendation -> listOf(product)
    }
}
