package com.tortevio.android.search.model

/**
 * A stored recent search, either a keyword or a category.
 */
data class SuggestRecent(
    val suggestKeyword: SuggestKeyword? = null,
    val suggestCategory: SuggestCategory? = null
) {
    override fun toString(): String = suggestKeyword?.toString() ?: suggestCategory.toString()
}
