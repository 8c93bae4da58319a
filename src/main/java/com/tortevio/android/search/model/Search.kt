/*
 * Holds one search result set; getTitle returns the category name, falling back to context when
 * either is null.
 */
package com.tortevio.android.search.model

import com.tortevio.core.repositories.search.data.QuerySuggestion

/**
 * class for Search results
 */
data class Search constructor(

    val category: Category?,
    val context: String?,
    val items: List<BaseSearchItem>?,
    val querySuggestions: MutableList<QuerySuggestion>?,
    val keywords: String?
){
    fun getTitle(): String? {
        return category?.name ?: context
    }
}
