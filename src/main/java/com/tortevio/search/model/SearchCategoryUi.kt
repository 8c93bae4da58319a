package com.tortevio.search.model

import com.tortevio.core.TextResource

/**
 * A category suggestion: its id and name, the line naming its parent category, and the typed query
 * that found it.
 */
data class SearchCategoryUi(
    val categoryId: String,
    val categoryName: String,
    val parentCategoryName: TextResource?,
    val query: String
) : SearchUi()
