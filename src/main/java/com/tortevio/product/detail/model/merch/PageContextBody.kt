/*
 * Page description for a request; only type and areas have no default.
 */
package com.tortevio.product.detail.model.merch

data class PageContextBody(
    val type: String,
    val products: List<ProductBody> = emptyList(),
    val areas: List<AreaBody>,
    val category: String? = null,
    val keywords: String? = null
)
