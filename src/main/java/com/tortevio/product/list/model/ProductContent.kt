/*
 * Models the kinds of entries a product list can hold as one sealed hierarchy, so a `when` over
 * them can cover every case without an else branch. Each subtype fixes the shared isPromo flag in
 * its constructor call. trackingProduct flattens whichever products a subtype carries into their
 * primaryProducts.
 */
package com.tortevio.product.list.model

import com.tortevio.core.navigation.data.a
import com.tortevio.product.detail.model.PagedProduct
import com.tortevio.product.detail.model.merch.ButterflyRendering
import com.tortevio.product.detail.model.merch.CriteoMetadata

/**
 * isPromo is set by each subtype, not by callers: only Product and Carousel pass false, and every
 * other case passes true.
 */
sealed class ProductContent(val isPromo: Boolean) {
    data class Product(
        val pagedProduct: PagedProduct
    ): ProductContent(false)

    data class Butterfly(
        val products: List<PagedProduct.ButterflyProduct>,
        val tracking: CriteoMetadata?,
        val rendering: ButterflyRendering?,
        val position: Int,
        val customDim: a
    ): ProductContent(true)

    data class Sponsorised(
        val products: List<PagedProduct.Sponsored>,
        val metadata: CriteoMetadata?,
        val position: Int,
        val customDim: a
    ): ProductContent(true)

    /**
     * Carousel is the only case with a nullable position, and trackingProduct flattens all of its
     * items rather than just the first one.
     */
    data class Carousel(
        val position: Int?,
        val title: String?,
        val titleColor: String?,
        val subtitle: String?,
        val subtitleColor: String?,
        val backgroundColor: String?,
        val items: List<PagedProduct.NormalizedProduct>,
        val categoryId: String?,
        val productFlowOrigin: String
    ): ProductContent(false)

    data class Recommendation(
        val title: String?,
        val products: List<PagedProduct.Recommendation>,
        val position: Int
    ): ProductContent(true)

    /**
     * Only mobile content is required and tablet may be null. A Breakzone makes trackingProduct
     * return null rather than an empty list, because the null from the when skips the flatMap.
     */
    data class Breakzone(
        val id: String,
        val version: Int,
        val alt: String?,
        val ariaLabel: String?,
        val url: String?,
        val deepLink: String?,
        val tracking: String?,
        val mobile: BreakzoneContent,
        val tablet: BreakzoneContent?,
        val position: Int
    ): ProductContent(true)

    /**
     * product may be null. trackingProduct then yields an empty list, since the null entry maps to
     * emptyList in the flatMap.
     */
    data class FakeButterfly(
        val product: PagedProduct.NormalizedProduct?,
        val introduction: String?,
        val main: String?,
        val explanationBig: String?,
        val explanationRegular: String?,
        val explanationSmall: String?,
        val legalNotice: String?,
        val backgroundColor: String?,
        val firstElement: FakeButterflyElementType?,
        val secondElement: FakeButterflyElementType?,
        val deepLink: String?,
        val linkTitle: String?,
        val imageUrl: String?,
        val campaignId: String?,
        val campaignName: String?,
        val position: Int
    ): ProductContent(true)

    /**
     * These values are used for the firstElement and secondElement fields of FakeButterfly.
     */
    enum class FakeButterflyElementType {
        THUMBNAIL, PRODUCT, TEXT
    }

    // Butterflies and recommendations only track their first product
    val trackingProduct: List<PagedProduct.NormalizedProduct>? get() = when(this) {
        is Product -> listOf(pagedProduct)
        is Butterfly -> listOfNotNull(products.firstOrNull())
        is Recommendation -> listOfNotNull(products.firstOrNull())
        is Carousel -> items
        is Breakzone -> null
        is Sponsorised -> products
        is FakeButterfly -> listOf(product)
    }?.flatMap { it?.primaryProducts ?: emptyList() }
}
