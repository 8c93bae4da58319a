/*
 * Holds one category node; children nests further CategoryDTO nodes into a tree.
 */
package com.tortevio.android.search.model.dto

data class CategoryDTO (
    val id: String?,
    val published: Boolean?,
    val name: String?,
    val score: Int?,
    val misc: MiscDTO?,
    val merch: MerchDTO?,
    val children: List<CategoryDTO>?
)
