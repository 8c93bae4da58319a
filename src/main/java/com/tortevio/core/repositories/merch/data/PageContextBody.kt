/*
 * Describes the page of a request, where only type and areas lack defaults.
 */
package com.tortevio.core.repositories.merch.data

data class PageContextBody(
        val type: String,
        val products: List<ProductBody> = emptyList(),
        val areas: List<AreaBody>,
        val category: String? = null,
        val keywords: String? = null
)
