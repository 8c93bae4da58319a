/*
 * Pairs a suggested search phrase with its number of results.
 */
package com.tortevio.core.repositories.search.data

data class QuerySuggestion(
    val keywords: String,
    val nbResults: Int
)
