/*
 * Holds one search row's text, the query, and an optional category id.
 */
package com.tortevio.search.model

data class SearchItemUi(
    val result: String,
    val query: String,
    val categoryId: String?
) : SearchUi()
